/**
 * Wraps the print loop in a Runnable that builds and starts its own thread in the constructor;
 * volatile flags let other threads pause or stop it.
 */
class T2 implements Runnable {
    
    private Thread t;
    private volatile boolean alive;
    private volatile boolean active;
    
    public T2() {
        t = new Thread( this );
        alive = true;
        active = true;
        t.start();
    }
    
    public void run() {
        while ( alive ) {
            while ( active ) {
                System.out.println("Thread 2");
                try {
                    // sleep is static, so this pauses the running thread, which is t.
                    t.sleep(1000);
                }
                catch (InterruptedException ie){};
            }
        }
    }
    
    public void kill() {
        active = alive = false;
    }
    
    public void activate() {
        active = true;
    }
    
    public void deactivate() {
        active = false;
    }
}
