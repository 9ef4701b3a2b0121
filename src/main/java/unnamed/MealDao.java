/*
 * Data access for the Meal table through Database. The date column holds a time of day as
 * milliseconds since midnight, computed from an hour and a minute, and reads order or filter by
 * it. Create, update and delete each send the REFRESH_MEAL_NOTIFICATION broadcast to
 * NotificationReceiver after writing. Create and update then return the row read back through
 * getMeal.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import java.util.Collection;
import java.util.List;

import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;
import velbetra.pillstime._logic.PillsTimeApp;

import org.joda.time.DateTime;

//DAO class for Meals table
public final class MealDao
{
    public Database database;

    public MealDao( Database database )
    {
        this.database = database;
    }

    public List<IntakeSchedule> getMealsByIds( final Collection<Long> ids )
    {
        // The id list is spliced into the SQL text by IdJoiner.join; each row becomes an
        // IntakeSchedule through MealMapper.
        String query = " SELECT * "
                + " FROM Meal "
                + " WHERE id IN " + IdJoiner.join( ids );

        CursorQuery cursorQuery = db -> db.rawQuery( query );

        return database.query( cursorQuery
                , new RecordMappers.MealMapper() );
    }

    public IntakeSchedule getNextMeal()
    {
        // Ascending date order puts the earliest time of day first.
        Cursor cursor = database.rawQuery
            ( " SELECT * FROM Meal ORDER BY Meal.date ASC " );

        IntakeSchedule result = null;

        // An empty table gives null instead of a meal.
        if ( cursor.getCount() != 0 )
        {
            result = new IntakeSchedule( cursor );
        }

        cursor.close();

        return result;
    }

    /**
     * Only the time's c() and d() parts are kept, as c() hours plus d() minutes in milliseconds.
     * This is the same form createMeal stores, so stored meals can be compared. For example, c()=8
     * and d()=30 give 28,800,000 + 1,800,000 = 30,600,000. Returns null when no meal is after
     * that offset, so the meal of the current minute is not picked again.
     */
    public IntakeSchedule getNextMealAfter( DateTime time )
    {
        // Turning the offset into a DateTime and calling getMillis returns the same number, so the
        // SQL compares against the bare millisecond offset.
        String query = " SELECT * FROM Meal "
                + " WHERE Meal.date > "
                + new DateTime(
                    time.getMinuteOfHour() * 60000
                        + time.getHourOfDay() * 3_600_000 )
                    .getMillis() + " ORDER BY Meal.date ASC ";

        Cursor cursor = database.rawQuery( query );

        IntakeSchedule result = null;

        if ( cursor.getCount() != 0 )
        {
            result = new IntakeSchedule( cursor );
        }

        cursor.close();

        return result;
    }

    public IntakeSchedule getMeal( long mealId )
    {
        // The long id is concatenated straight into the query.
        String query = "SELECT * FROM Meal WHERE Meal.id = " + mealId;

        Cursor cursor = database.rawQuery( query  );

        // Unlike the next-meal queries, there is no row-count check before the cursor goes to the
        // constructor.
        IntakeSchedule result = new IntakeSchedule( cursor  );

        cursor.close();

        return result;
    }

    public List<IntakeSchedule> getAllMeals()
    {
        CursorQuery cursorQuery = db -> db.selectAll( "Meal" );

        return database.query( cursorQuery
                ,new RecordMappers.MealMapper() );
    }


    public IntakeSchedule createMeal(final String
                                  name, final int hour
            , final int minute,final int status )
    {
        // For hour 23 and minute 59 this gives 82,800,000 + 3,540,000 = 86,340,000, well within
        // int range for hours 0 to 23.
        final long date = hour * 60 * 60 * 1000 + minute * 60 * 1000;

        // The insert runs inside runInTransaction. Its result is the new row's id, which is cast
        // to Long and later used to read the meal back.
        long mealId = (Long) database.runInTransaction
        (() ->
        {
        ContentValues cv = new ContentValues();
        cv.put( "date", date );
        cv.put( "name", name );
        cv.put( "notificationStatus", status );

        return database.insert
                        ( "Meal", cv );
        });

        // The broadcast goes out only after runInTransaction has returned.
        PillsTimeApp.getAppContext()
                  .sendBroadcast( new Intent
                          ( PillsTimeApp.getAppContext()
                          , NotificationReceiver.class  )
                          .setAction( "velbetra.intent.REFRESH_MEAL_NOTIFICATION" ) );

        // An analytics event is logged only on creation; update and delete log nothing.
        PillsTimeApp.getAnalytics().logEvent("meal_created", (Bundle) null);

        return getMeal( mealId );
    }


    public IntakeSchedule updateMeal( final EditableIntakeSchedule mealData )
    {
        RecordWriter recordWriter = contentValues ->
        {

            // An empty name is stored as the default name, so a row never gets an empty name from
            // this path.
            if ( mealData.getName().isEmpty() )
            {
                contentValues.put
                                ( "name", mealData.getDefaultName() );
            }
            else
            {
                contentValues.put
                                ( "name", mealData.getName() );
            }

            contentValues.put
                            ( "date", mealData.getTime() );
            contentValues.put( "notificationStatus"
                            , mealData.getNotificationType() );
            // Limits the update to the row whose id matches the edited meal.
            contentValues.whereEquals("id", mealData.getId());
        };

        database.write
        ( IntakeSchedule.class, "Meal", recordWriter );

        PillsTimeApp.getAppContext()
                          .sendBroadcast( new Intent
                                  ( PillsTimeApp.getAppContext()
                                          , NotificationReceiver.class  )
                                  .setAction( "velbetra.intent.REFRESH_MEAL_NOTIFICATION" ) );

        // Reads the row back so the caller gets the values as stored, including any replaced name.
        return getMeal( mealData.getId() );
    }

    public void deleteMeal( final long mealId )
    {
        RecordWriter recordWriter = db ->
        {
            // Deletes only the row with this id. Nothing is read back, since nothing is returned.
            String
            whereClause = "id = " + mealId;

            db.delete
                    ("Meal",whereClause,null);

        };

        database.write
                ( IntakeSchedule.class, "Meal", recordWriter );

        PillsTimeApp.getAppContext()
                .sendBroadcast( new Intent
                        ( PillsTimeApp.getAppContext()
                                , NotificationReceiver.class  )
                        .setAction( "velbetra.intent.REFRESH_MEAL_NOTIFICATION" ) );
    }

    /**
     * All meals (the editor's meal step calls it getMeals).
     */
    public List<IntakeSchedule> getMeals()
    {
        return getAllMeals();
    }
}
