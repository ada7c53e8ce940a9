/*
 * Runnable that passes its stored c handle to the static method c.c.
 */
package haptic;

import com.immersion.a.a.c;

public class StopTask
  implements Runnable
{

  public StopTask(c paramc)
  {
    handle = paramc;
  }

  public void run(){
    c.c(this.handle);
  }

  public final c handle;

  }
