// Stand-in for WorkManager's ConstraintTrackingWorker log tag under an obfuscated name.
package workers;

public final class TrackingTags {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
}
