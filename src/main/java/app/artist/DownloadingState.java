/*
 * Download state carrying a progress value, with value equality on it.
 */
package app.artist;

public final class DownloadingState extends DownloadState {
    public final float progress;

    public DownloadingState(float progress) {
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!( obj instanceof DownloadingState)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
        // Float.hashCode so equal states hash alike.
        return Float.compare(this.progress, ((DownloadingState) obj).progress) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.progress);
    }

    public String toString() {
        return "Downloading(progress=" + this.progress + ")";
    }
}
