/*
 * Declares one operation, initiatePurchase, for a platform layer to implement.
 */
package com.lanrevex.hsk4heropro;

public interface PurchaseServices {

	void initiatePurchase( );
	
}
