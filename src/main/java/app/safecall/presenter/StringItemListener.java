package app.safecall.presenter;

/**
 * StringListAdapter passes this listener to each row binding as its click handler.
 */
public interface StringItemListener {
    void onItemSelected(String item);
}
