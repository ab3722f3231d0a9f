package unnamed

/** The onboarding screen's team helper; the screen creates it lazily and uses none of it. */
class Classification
