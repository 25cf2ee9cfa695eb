package ui

/** The profit page handle that CallbackDispatcher's page constructor takes (it dispatches as case 8). */
class ProfitPage
