/*
 * Drives the meal list screen. The constructor looks up the views, wires the create and back
 * buttons, and fills a RecyclerView through MealListAdapter with meals sorted by time of day. Both
 * create and edit open MealEditorActivity for a result under request code 191. refresh reloads the
 * list and redraws it, and onDestroy passes the call on to the adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;

//controls the meal list screen
public final class MealListController
{
    public Activity activity;
    public MealDao mealDao;
    public MealListAdapter adapter;

    public MealListController( Activity activity
            , MealDao mealDao, SettingsDao settingsDao )
    {
        this.activity = activity;
        // The adapter starts with an empty list. The method reference resolves to one of the two
        // openMealEditor overloads, chosen by the adapter's callback type.
        adapter = new MealListAdapter
                            ( new ArrayList<>(), this::openMealEditor );
        // Must be set before setupRecyclerView runs below, because that calls loadMeals, which
        // reads from mealDao.
        this.mealDao = mealDao;

        RecyclerView recyclerView = ( RecyclerView )  activity
                .findViewById( R.id.mealRecyclerView );

        activity.findViewById( R.id.createMeal )
                .setOnClickListener(
                        view -> openMealEditor() );

        activity.findViewById( R.id.backImageButton )
                .setOnClickListener(
                        view -> onBackClicked() );

        setupRecyclerView( recyclerView );
    }

    public void onDestroy()
    {
        adapter.onDestroy();
    }

    public void openMealEditor()
    {
        // The new-meal form of the arguments, which carries no meal id.
        MealEditorActivity.MealArgs mealArgs =
                new MealEditorActivity.MealArgs
                        ( 1, false );


        Intent intent = new Intent
                (activity
                        , MealEditorActivity.class);

        Bundle bundle = new Bundle();

        mealArgs.saveToBundle(bundle);

        intent.putExtras( bundle );

        // The editor's result comes back to the activity under request code 191.
        activity.startActivityForResult
                (intent
                        , 191);
    }


    /**
     * Opens the editor on a stored meal; its result comes back with request code 191 too.
     */
    public void openMealEditor( long mealId )
    {
        MealEditorActivity.MealArgs mealArgs =
                new MealEditorActivity.MealArgs
                        ( mealId, 2, true );
        Intent intent = new Intent
                (activity
                        , MealEditorActivity.class);
        Bundle bundle = new Bundle();
        mealArgs.saveToBundle(bundle);
        intent.putExtras( bundle );
        activity.startActivityForResult
                (intent
                        , 191);
    }

    public void refresh()
    {
        loadMeals();
        // The adapter's list is refilled in place, so only a notify is needed for the view to show
        // the new data.
        adapter.notifyDataSetChanged();
    }

    /**
     * The stored meals in time-of-day order.
     */
    public final void loadMeals()
    {
        // Clears and refills the adapter's own list instead of replacing it, so the adapter keeps
        // the list it already holds.
        adapter.items.clear();
        adapter.items.addAll( mealDao.getAllMeals() );
        // Long.compare sorts ascending without subtraction overflow; a meal at 3,600,000 (1:00)
        // comes before one at 30,600,000 (8:30).
        Collections.sort( adapter.items, ( a, b ) -> Long.compare( a.getTime(), b.getTime() ) );
    }

    public void onBackClicked()
    {
        activity.onBackPressed();
    }

    public final void setupRecyclerView
            ( RecyclerView recyclerView )
    {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager( activity );

        recyclerView.
                        setLayoutManager( layoutManager );

        // Loads the meals before the adapter is attached, so the first layout already shows data.
        loadMeals();

        recyclerView.setAdapter( adapter );
    }
}
