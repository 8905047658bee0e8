/*
 * View that ServiceSearchPresenter drives; showServices is called after its stored list is
 * replaced.
 */
package com.evdeto.vas.ui.main;

import app.mvp.DialogView;

interface TarsServiceView extends DialogView {
  void showServices();
}
