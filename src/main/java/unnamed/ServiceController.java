/*
 * Glide resource holding a GifDrawable; recycle stops then recycles the drawable, and getSize adds
 * the GIF data length to the first frame's bitmap byte size.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Util;

public class ServiceController extends DrawableResource<GifDrawable>
{

	public ServiceController(GifDrawable task)
	{
		super(task);
	}

	@Override
	public void recycle()
	{
	    super.drawable.stop();
	    super.drawable.recycle();
	}

	@Override
	public int getSize()
	{
		return super.drawable.getData().length + Util.getBitmapByteSize(super.drawable.getFirstFrame());
	}
}
