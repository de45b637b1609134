package com.raldador.lib.pay;

import android.app.Activity;
import android.content.res.Resources;

import com.raldador.lib.util.CommUtils;

/** A game's activity whose resources read one string otherwise than src/main/res: value(), or missing where that is null. */
public abstract class OneStringGame extends Activity {
	private Resources resources;

	abstract String name();

	abstract String value();

	@Override
	public Resources getResources() {
		if (resources == null) {
			Resources shipped = super.getResources();
			int string = CommUtils.getResString(getPackageName(), name());
			resources = new Resources(shipped.getAssets(), shipped.getDisplayMetrics(),
					shipped.getConfiguration()) {
				@Override
				public String getString(int id) {
					if (id != string) {
						return super.getString(id);
					}
					if (value() == null) {
						throw new NotFoundException(name());
					}
					return value();
				}
			};
		}
		return resources;
	}
}
