/*
 * Base for screens that drive their animation from one worker thread. startThread starts a thread
 * at maximum priority, but only when none is recorded. stopThread only clears the field. The
 * subclass's run loop must compare runner with the current thread to notice that it has to end.
 */
package ralbevia;

import com.nokia.mid.ui.FullCanvas;

///////////////////////////////////////////////////////////////////////////////
//                                                                           //
//  abstract class MyCanvas extends FullCanvas implements Runnable           //
//                                                                           //
//  Klasse, die die Funktionalit"at eines Canvas mit der eines Threads       //
//  verbindet.                                                               //
//                                                                           //
///////////////////////////////////////////////////////////////////////////////


abstract class MyCanvas extends FullCanvas implements Runnable
{
    /**
     * Volatile, so that the worker thread sees the null written by stopThread from another thread.
     */
    volatile Thread runner;

    public MyCanvas(){}

    public void startThread()
    {
	if (runner == null)
	{
	    runner = new Thread(this);
	    runner.setPriority(Thread.MAX_PRIORITY);
	    runner.start();
	}
    }

    public void stopThread()
    {
	// The thread is not interrupted; it finishes its current step, including any sleep, before its
	// loop check fails.
	if (runner != null)
	    runner = null;
    } 

    abstract public void run();
}
