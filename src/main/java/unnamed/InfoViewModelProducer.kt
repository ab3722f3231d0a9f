package unnamed

/** The view-model producers under the names InfoFragment and LineUpFragment give them. */
typealias InfoViewModelProducer<T> = ViewModelProducer<T>

typealias LineUpViewModelProducer<T> = ViewModelProducer<T>
