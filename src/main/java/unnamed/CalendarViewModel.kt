package unnamed

import androidx.lifecycle.ViewModel

/** The workbench's view model; it holds no state of its own yet. */
class CalendarViewModel : ViewModel()
