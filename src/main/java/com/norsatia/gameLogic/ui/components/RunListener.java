package com.norsatia.gameLogic.ui.components;

/**
 * Package-private callback with three no-argument notifications: startOver, endOver and onAndOff.
 */
interface  RunListener {
	
	void startOver();
	
	void endOver();
	
	void onAndOff();
	
}
