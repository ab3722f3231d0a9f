package unnamed

/** The number of purchases still to acknowledge, counted across the two purchase queries of one retry. */
class QueryResultHolder(@JvmField var count: Int)
