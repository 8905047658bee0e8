/*
 * Adds nothing to BaseViewModel; all state and behaviour are inherited.
 */
package app.velteto;

import app.ui.BaseViewModel;

public class EmptyServiceViewModel extends BaseViewModel {
}
