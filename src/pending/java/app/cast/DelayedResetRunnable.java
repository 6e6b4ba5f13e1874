/*
 * Runnable that clears PlaybackController.isSwitching; variant 0 also calls resetState afterwards,
 * and every other variant only clears the flag.
 */
package app.cast;

public final class DelayedResetRunnable implements Runnable {
  public final int variant;
  public final PlaybackController controller;

  public DelayedResetRunnable(PlaybackController controller, int i) {
    this.variant = i;
    this.controller = controller;
  }

  @Override
  public final void run() {
    switch (this.variant) {
      case 0:
        PlaybackController playbackController = this.controller;
        playbackController.isSwitching = false;
        // The flag is already false when resetState runs.
        playbackController.resetState();
        return;
      case 1:
        this.controller.isSwitching = false;
        return;
      default:
        this.controller.isSwitching = false;
        return;
    }
  }
}
