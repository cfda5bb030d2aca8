/*
 * Reacts to a refresh by notifying the drawer controller's listener first and then resetting the
 * controller's force-show state to false.
 */
package com.cyterex.absa.homeowner;

public class RefreshClickListener implements Dispatchable2
{
	public final DrawerAnimationController controller;

	public RefreshClickListener(DrawerAnimationController controller) {
		this.controller = controller;
	}

	private Object handleRefresh(int opcode, Object ... args) {
		// Any other opcode falls through the switch and does nothing.
		opcode %= 0xeb67ebb2 ^ DispatchKey.get();
		switch(opcode) {
			case 2281:
				DrawerAnimationController drawer = this.controller;
				boolean forceShow = false;
				drawer.listener.dispatch(86648);
				DrawerAnimationController.setForceShow(93687, drawer, forceShow);
		}

		return null;
	}

	@Override
	public Object dispatch(int opcode, Object ... args) {
		return this.handleRefresh(opcode, args);
	}
}
