/*
 * Callback a splash screen uses to report that its display time has ended.
 */
package ralbevia;

public interface SplashListener
{
  public void splashFinished();  
}
