package unnamed

/** The alarm list page's binding (layout fragment_alarm_leagues) under the name LeagueAlarmsFragment gives it. */
typealias AlarmBinding = FragmentAlarmLeaguesBinding
