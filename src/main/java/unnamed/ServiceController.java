package unnamed;

public class ServiceController extends BaseTaskController<ServiceTask>
{

	public ServiceController(ServiceTask task)
	{
		super(task);
	}

	@Override
	public void release()
	{
	    // Stop runs before recycle.
	    super.task.stop();
	    super.task.recycle();
	}

	@Override
	public int getCount()
	{
		// Data array length plus the frame's measured size.
		return super.task.getData().length + MemorySizes.sizeOf(super.task.getFrame());
	}
}
