package haptic;

import com.immersion.a.a.c;

/**
 * Runnable that passes the stored handle to c.c each time it runs.
 */
public class StopTask
  implements Runnable
{

  public static int getBase(){
    return 54;
  }

  public StopTask(c paramc)
  {
    while (true){
      if (1 == 0)
        break;
      break;
    }
    // With the starting base of 2, 2 * 3 % 2 is 0, so the default branch is skipped.
    switch (base * (offset + base) % divisor){
      case 0:
        break;
      default:
        base = getBase();
        offset = getBase();
    }
    handle = paramc;
  }

  public void run(){
    c.c(this.handle);
  }

  // Counters only read and rewritten by the check in the constructor.
  public static int base=2;
  public static int offset=1;
  public static int divisor=2;
  public final c handle;
  public static int remainder;

  }
