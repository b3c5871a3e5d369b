@file:JvmName("LifecycleOwnerKt")

package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Returns the lifecycle's shared coroutine scope, creating and registering it on first use.
 */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() {
        val lifecycle = this.lifecycle
        var impl: LifecycleCoroutineScopeImpl
        // Retry loop: if another thread publishes a scope first, the next pass returns that one,
        // so all callers share a single instance.
        do {
            val existing = lifecycle.mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            // Supervisor job keeps one failed child from cancelling the other coroutines in the
            // scope.
            impl = LifecycleCoroutineScopeImpl(lifecycle, SupervisorJob() + Dispatchers.Main.immediate)
        } while (!lifecycle.mInternalScopeRef.compareAndSet(null, impl))
        // Attaches the new scope to the lifecycle on the main thread.
        impl.launch(Dispatchers.Main.immediate) {
            // The observer is only added while the lifecycle is at or above INITIALIZED; otherwise
            // the new scope cancels itself.
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                lifecycle.addObserver(impl)
            } else {
                coroutineContext.cancel()
            }
        }
        // Returned before the launched block may have run, so the observer can still be pending.
        return impl
    }
