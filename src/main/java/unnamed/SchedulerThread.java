/*
 * Worker thread that runs SchedulerTask objects taken from a BlockingQueue for a Scheduler, after
 * first taking one permit from the scheduler's permits. It keeps polling while tasks remain. When
 * the queue is empty, it waits on its own lock for up to 30 seconds or until wakeUp is called. If
 * the queue is still empty after that wait, the thread exits. shutdown then returns the permit,
 * notifies threads waiting on the scheduler's thread lock, and clears whichever worker or network
 * slot of the scheduler points at this thread.
 */
package unnamed;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class SchedulerThread extends Thread {
   public final Object lock;
   public final BlockingQueue<SchedulerTask<?>> queue;
   public final Scheduler scheduler;
   /**
    * Set once shutdown has run, so later calls do nothing; it is read and written under the
    * scheduler's thread lock.
    */
   public boolean quit = false;

   public SchedulerThread(Scheduler scheduler, String name, BlockingQueue queue) {
      this.scheduler = scheduler;
      Preconditions.checkNotNull(name);
      Preconditions.checkNotNull(queue);
      this.lock = new Object();
      this.queue = queue;
      this.setName(name);
   }

   public final void wakeUp() {
      synchronized(this.lock) {
         this.lock.notifyAll();
      }
   }

   public final void shutdown() {
      Object value = Scheduler.getThreadLock(this.scheduler);
      synchronized(value) {
         if (!this.quit) {
            Scheduler.getThreadPermits(this.scheduler).release();
            Scheduler.getThreadLock(this.scheduler).notifyAll();
            if (this == Scheduler.getWorkerThread(this.scheduler)) {
               Scheduler.setWorkerThread(this.scheduler, null);
            } else if (this == Scheduler.getNetworkThread(this.scheduler)) {
               Scheduler.setNetworkThread(this.scheduler, null);
            } else {
               this.scheduler.getLogger().error().log("Current scheduler thread is neither worker nor network");
            }

            this.quit = true;
         }
      }
   }

   @Override
   public final void run() {
      boolean acquired = false;

      // An interrupt is logged and the acquire retried, so no task runs without a permit.
      while(!acquired) {
         try {
            Scheduler.getThreadPermits(this.scheduler).acquire();
            acquired = true;
         } catch (InterruptedException exception) {
            this.logInterrupt(exception);
         }
      }

      try {
         // Captured before any task changes priority, so a task with keepPriority gets the
         // thread's starting priority back even after an earlier task set 10.
         int threadPriority = Process.getThreadPriority(Process.myTid());

         while(true) {
            SchedulerTask<?> task = this.queue.poll();
            if (task != null) {
               Process.setThreadPriority(task.keepPriority ? threadPriority : 10);
               task.run();
               continue;
            }

            synchronized(this.lock) {
               // wakeUp takes the same lock, so its notify cannot fall between this empty check
               // and the wait.
               if (this.queue.peek() == null && !Scheduler.isShuttingDown(this.scheduler)) {
                  try {
                     this.lock.wait(30000L);
                  } catch (InterruptedException exception) {
                     this.logInterrupt(exception);
                  }
               }
            }

            Object threadLock = Scheduler.getThreadLock(this.scheduler);
            synchronized(threadLock) {
               // Nothing queued any more: leave the loop
               if (this.queue.peek() == null) {
                  if (this.scheduler.getConfig().isEnabled(Flags.STOP_IDLE_THREADS)) {
                     this.shutdown();
                  }
                  return;
               }
            }
         }
      } finally {
         // Runs on every exit, including an exception thrown by a task; after the idle shutdown
         // above, the quit flag makes it do nothing.
         this.shutdown();
      }
   }

   public final void logInterrupt(InterruptedException exception) {
      this.scheduler.getLogger().warning().log(String.valueOf(this.getName()).concat(" was interrupted"), exception);
   }
}
