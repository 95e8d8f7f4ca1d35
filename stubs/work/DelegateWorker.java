// Stand-in for WorkManager's ListenableWorker under an obfuscated name.
package work;

import concurrent.ListenableResult;

public interface DelegateWorker {
    ListenableResult startWork();
}
