/*
 * Forwards each click and its view to PersonalActivity.handleAddClicked for the activity captured
 * at construction; no other work is done here.
 */
package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.PersonalActivity;

public final class PersonalClickListener implements View.OnClickListener {
    
    public final PersonalActivity activity;
    
    public PersonalClickListener(PersonalActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        PersonalActivity.handleAddClicked(activity, view);
    }
}
