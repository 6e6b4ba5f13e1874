package filters

/** ChartScreen's filter chips: every entry, the entries back from the previous chart, or the new ones. */
enum class ChartFilter { ALL, RETURNING, NEW }
