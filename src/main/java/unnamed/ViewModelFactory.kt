/*
 * Creates view models for a ViewModelProvider in one of three ways chosen by caseIndex, with
 * payload read as a Context, a component holder or an initializer array to suit. Case 0 builds a
 * SavedStateViewModel from a repository provider taken from the application's entry point. Case 1
 * resolves the class through a name-keyed provider map, or through an assisted factory plus a
 * creation callback from the extras, and ties cleanup of a holder to the model's lifetime. Any
 * other index uses the first initializer registered for the class.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import java.io.Closeable

class ViewModelFactory(
    val payload: Any?,
    val caseIndex: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (caseIndex) {
            0 -> {
                val savedState = MultiPurposeHelper(extras)
                val context = payload as Context
                val appContext = context.applicationContext
                // The entry point is looked up through the application context, not the passed
                // context, and cast to UpTo so its componentImpl can build the repository
                // provider.
                val entryPoint = LifecycleScope.getEntryPoint(
                    RepositoryProviderEntryPoint::class.java,
                    ResultUtils.unwrapApplication(appContext)
                ) as RepositoryProviderEntryPoint as UpTo
                val repositoryProvider = RepositoryProvider(entryPoint.componentImpl)
                return SavedStateViewModel(repositoryProvider, savedState) as T
            }
            1 -> {
                val closable = ClosableHolder()
                val entryPointClass = RepositoryEntryPoint::class.java
                val holder = payload as SegmentIndex
                val stateProvider = StateUtil.createStateHandle(extras)
                val dependencies = ViewModelDependencies(
                    holder.component as UpTo,
                    holder.repositoryProvider as RepositoryProvider,
                    stateProvider
                )
                val factoryEntryPoint = LifecycleScope.getEntryPoint(entryPointClass, dependencies) as ViewModelDependencies

                // The size check and the builder capacity both use 7, which matches the seven
                // providers put below.
                CoroutineLauncher.checkNonnegative(7, "expectedSize")
                val extrasMapBuilder = ProviderMapBuilder(7)
                extrasMapBuilder.put("ks2", factoryEntryPoint.ks2Provider)
                extrasMapBuilder.put("ts2", factoryEntryPoint.ts2Provider)
                extrasMapBuilder.put("mf3", factoryEntryPoint.mf3Provider)
                extrasMapBuilder.put("bi3", factoryEntryPoint.bi3Provider)
                extrasMapBuilder.put("vb4", factoryEntryPoint.vb4Provider)
                extrasMapBuilder.put("gw4", factoryEntryPoint.gw4Provider)
                extrasMapBuilder.put("i36", factoryEntryPoint.i36Provider)
                val extrasMap = extrasMapBuilder.build()

                if (modelClass != null) {
                    // The map is keyed by the seven strings put above, so a raw creator is found
                    // only when the class name equals one of them. The creation callback, if any,
                    // comes from the extras.
                    val rawCreator = extrasMap.get(modelClass.getName()) as InstanceProvider?
                    val assistedRaw = extras.get(CreationCallbackKeys.callbackKey) as Function1<Any?, ViewModel?>?
                    LifecycleScope.getEntryPoint(RepositoryEntryPoint::class.java, dependencies) as RepositoryEntryPoint
                    val assistedType = ProviderMap.assistedFactories.get(modelClass)

                    val result: ViewModel
                    // Exactly one route must apply. With no assisted factory, there must be no
                    // creation callback and a raw creator must exist; with one, there must be no
                    // raw creator and a callback must be present. Any other combination goes to
                    // ErrorHelper.fail, or to an AssertionError when the class is in both maps.
                    if (assistedType == null) {
                        if (assistedRaw != null) {
                            ErrorHelper.fail(
                                modelClass.getName(),
                                " does not have an assisted factory specified in @HiltViewModel.",
                                "Found creation callback but class "
                            )
                            return null as T
                        }
                        if (rawCreator == null) {
                            ErrorHelper.fail(
                                modelClass.getName(),
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                                "Expected the @HiltViewModel-annotated class "
                            )
                            return null as T
                        }
                        result = rawCreator.get() as ViewModel
                    } else {
                        if (rawCreator != null) {
                            throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.getName()} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                        }
                        if (assistedRaw == null) {
                            ErrorHelper.fail(
                                modelClass.getName(),
                                " using @AssistedInject but no creation callback was provided in CreationExtras.",
                                "Found @HiltViewModel-annotated class "
                            )
                            return null as T
                        }
                        // The callback receives the assisted factory object and builds the model
                        // from it.
                        result = assistedRaw.invoke(assistedType) as ViewModel
                    }
                    // The closeable runs when the view model is cleared and then clears the holder
                    // created at the start of this case.
                    result.addCloseable(Closeable { closable.clear() })
                    return result as T
                } else {
                    Assertions.fail("Key must be a class")
                }
                return null as T
            }
            else -> {
                val viewModelClass = ClassHashes.classReference(modelClass)
                val viewModelInitializers = payload as Array<out Initializer<*>>
                // toMutableList copies the payload, so the search runs over a snapshot of the
                // array.
                val initializers = viewModelInitializers
                    .toMutableList()
                    .toTypedArray()
                var found: Initializer<*>? = null
                // The first initializer whose modelClass matches wins, so a duplicate later in the
                // array is never used.
                for (initializer in initializers) {
                    if (initializer.modelClass == viewModelClass) {
                        found = initializer
                        break
                    }
                }
                val factory = found?.factory
                val vm = factory?.invoke(extras)
                // A missing initializer and a factory that returns null both end at
                // ArgumentChecks.fail with the class name.
                if (vm != null) {
                    return vm as T
                }
                ArgumentChecks.fail(viewModelClass.name(), "No initializer set for given class ")
                return null as T
            }
        }
    }
}
