/*
 * View model exposing one observable text string through MutableLiveData.
 */
package app.tars.bridge;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;

public class TarsTextViewModel extends BaseViewModel {

    public final MutableLiveData<String> text = new MutableLiveData<>();

}
