/**
 * Starts thread 1, then thread 2, then kills them in that order, with five-second pauses between
 * steps so their output overlaps.
 */
public class ThreadTester
{
	public static void main(String [] args)
	{
		System.out.println("\nCreating and starting thread 1\n");
		T1 thread1 = new T1();
		
		try
		{
			Thread.sleep(5000);
		}
		catch (InterruptedException ie)
		{
		}
		
		System.out.println("\nCreating and starting thread 2\n");
		T2 thread2 = new T2();
		
		try
		{
			Thread.sleep(5000);
		}
		catch (InterruptedException ie)
		{
		}
		
		System.out.println("\nKilling thread 1\n");
		thread1.kill();
		
		try
		{
			Thread.sleep(5000);
		}
		catch (InterruptedException ie)
		{
		}
		
		System.out.println("\nKilling thread 2\n");
		// Non-daemon workers keep the JVM running until their loops see this.
		thread2.kill();
	}
}
