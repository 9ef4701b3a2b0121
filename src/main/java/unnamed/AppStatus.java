/*
 * Holds one row of app state: timestamps in epoch milliseconds plus ad-free and pro flags. It is
 * built either from defaults relative to a given DateTime or from the current row of a database
 * cursor. The getters turn the stored milliseconds back into DateTime values, except the rating
 * time, which is returned raw. shouldShowResult and isAdFree derive display decisions from these
 * fields.
 */
package unnamed;

import android.database.Cursor;

import org.joda.time.DateTime;

public final class AppStatus
{
     /**
      * Like every time field here, this is epoch milliseconds as produced by DateTime.getMillis.
      */
     public final long yesterdayResultShowTime;
     public final long todayResultShowTime;
     public final long firstStartUpTime;
     public final long lastBannerClickTime;
     public final long lastBigBannerTime;
     public final boolean adsDisabled;
     public final boolean isPro;
     /**
      * Only field without a DateTime getter; getLastRatingTime hands back the millisecond value.
      */
     public final long lastRatingTime;

     /**
      * Yesterday and today show times both take dateTime minus one day, and the banner click time
      * takes dateTime minus three days. Start-up, rating and big-banner times take dateTime itself. Ads and pro start off.
      */
     public AppStatus( DateTime dateTime )
     {
         this.yesterdayResultShowTime = dateTime.minusDays(1).getMillis();
         this.todayResultShowTime = dateTime.minusDays(1).getMillis();
         firstStartUpTime = dateTime.getMillis();
         lastBannerClickTime = dateTime.minusDays(3).getMillis();
         adsDisabled  = false;
         isPro = false;
         lastRatingTime = dateTime.getMillis();
         lastBigBannerTime =dateTime.getMillis();
     }

     public DateTime getFirstStartUpDate()
     {
         return new DateTime( firstStartUpTime );
     }
     public DateTime getLastBannerClickDate()
     {
         return new DateTime( lastBannerClickTime );
     }
     public DateTime getLastBigBannerDate()
     {
         return new DateTime( lastBigBannerTime );
     }
     public DateTime getTodayResultShowDate()
     {
         return new DateTime( todayResultShowTime );
     }

     public DateTime getYesterdayResultShowDate()
     {
         return new DateTime( yesterdayResultShowTime );
     }

    public long getLastRatingTime()
    {
        return lastRatingTime;
    }

    /**
     * True when the start of today is earlier than the last banner click, or when the app is
     * ad-free or pro.
     */
    public boolean shouldShowResult()
     {
         // With the defaults built from now, the click is three days back, so the start of today
         // is later and the comparison is false. A click today at 10:00 is later than today's
         // 00:00, which gives true.
         return (DateTime.now().withTimeAtStartOfDay().getMillis()
                 < getLastBannerClickDate().getMillis())
                                        || adsDisabled
                                        || isPro;
     }

     public boolean isPro()
     {
         return isPro;
     }

     public boolean isAdFree()
     {
         // Pro implies ad-free, so a pro user counts as ad-free even with the ads flag unset.
         return adsDisabled || isPro;
     }

     /**
      * Reads whatever row the cursor is on now and never moves it, so the caller must position the
      * cursor on a row first.
      */
     public AppStatus(Cursor cursor)
     {
         int yesterdayResultShowTimeIndex = cursor
                 .getColumnIndex("yesterdayResultShowTime" );
         int todayResultShowTimeIndex = cursor
                 .getColumnIndex( "todayResultShowTime" );
         int firstStartTimeIndex = cursor
                 .getColumnIndex( "firstStartUpTime" );
         int lastBannerClickTimeIndex = cursor
                 .getColumnIndex( "lastBannerClickTime" );
         int lastBigBannerTimeIndex = cursor
                 .getColumnIndex( "lastBigBannerTime" );
         int lastRatingTimeIndex = cursor
                 .getColumnIndex( "lastRatingTime" );
         int isAdsDisabledIndex = cursor
                 .getColumnIndex( "isAdsDisabled" );
         int isProIndex = cursor
                 .getColumnIndex( "isPro" );

         lastRatingTime = cursor.getLong( lastRatingTimeIndex );
         lastBannerClickTime = cursor.getLong( lastBannerClickTimeIndex );
        firstStartUpTime = cursor.getLong( firstStartTimeIndex );
        yesterdayResultShowTime = cursor.getLong
                                    ( yesterdayResultShowTimeIndex );
        todayResultShowTime = cursor.getLong
                                    ( todayResultShowTimeIndex );
         lastBigBannerTime = cursor.getLong
                 ( lastBigBannerTimeIndex );
        // Only the stored integer 1 counts as true; 0, 2 or any other value reads as false. The
        // same holds for isPro below.
        adsDisabled = cursor.getInt
                                    ( isAdsDisabledIndex ) == 1;
         isPro = cursor.getInt( isProIndex ) == 1;
    }

}
