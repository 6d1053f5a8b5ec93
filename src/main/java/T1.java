/**
 * Started by its own constructor, runs a loop printing about once a second while both flags are
 * true; other threads flip the flags to pause or stop it.
 */
class T1 extends Thread {
    
    private volatile boolean alive;
    private volatile boolean active;
    
    public T1() {
        alive = true;
        active = true;
        start();
    }
    
    public void run() {
        while ( alive ) {
            while ( active ) {
                System.out.println("Thread 1");
                try {
                    sleep(1000);
                }
                catch (InterruptedException ie){};
            }
        }
    }
    
    public void kill() {
        // Clearing active ends the inner loop, then the cleared alive flag lets run return.
        active = alive = false;
    }
    
    public void activate() {
        active = true;
    }
    
    public void deactivate() {
        active = false;
    }
}
