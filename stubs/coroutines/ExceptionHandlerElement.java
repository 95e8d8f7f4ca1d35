// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler marker under an obfuscated name.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandlerElement extends CoroutineContext.Element {
}
