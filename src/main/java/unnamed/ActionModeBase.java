/*
 * Abstract base for an action mode. Subclasses supply the title, subtitle, custom view, menu,
 * finish and invalidate. The base itself only stores an arbitrary tag object and a title-optional
 * flag, each with a plain getter and setter. The nested callback interface receives create,
 * prepare, item-click and destroy events, and each event is passed the mode instance it concerns.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeBase
{
  /**
   * Opaque slot for caller data. The class never reads it except through getTag, and it starts as
   * null.
   */
  public Object tag;
  /**
   * Defaults to false until setTitleOptional is called. The base only stores it; what it changes
   * depends on the subclass.
   */
  public boolean titleOptional;

  public abstract void finish();

  public abstract View getCustomView();

  public abstract Menu getMenu();

  public abstract MenuInflater getMenuInflater();

  public abstract CharSequence getSubtitle();

  public Object getTag()
  {
    return this.tag;
  }

  public abstract CharSequence getTitle();

  public abstract void invalidate();

  public boolean isTitleOptional()
  {
    return this.titleOptional;
  }

  public abstract boolean isUiFocusable();

  public abstract void setCustomView(View view);

  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setSubtitleResId(int resId);

  public void setTag(Object tag)
  {
    this.tag = tag;
  }

  public abstract void setTitle(int resId);

  public void setTitleOptional(boolean titleOptional)
  {
    this.titleOptional = titleOptional;
  }

  public abstract void setTitleText(CharSequence title);

  /**
   * The two Menu-taking methods receive the same mode's menu. onActionItemClicked receives the
   * item that was chosen.
   */
  public static abstract interface ActionModeCallback
  {
    public abstract void onDestroyActionMode(ActionModeBase mode);

    public abstract boolean onCreateActionMode(ActionModeBase mode, Menu menu);

    public abstract boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    public abstract boolean onPrepareActionMode(ActionModeBase mode, Menu menu);
  }
}
