package com.zenvitec.ehantibot.util;

import com.maxmind.geoip2.DatabaseReader;

import java.io.File;
import java.net.InetAddress;

public class GeoLiteAPI {
	private static DatabaseReader reader;

	/** The address's country ISO code, or null where there is none; errors are printed, not thrown. */
	public static synchronized String getCountryCode(String ip) {
		try {
			if (reader == null)
				reader = new DatabaseReader.Builder(new File("plugins/EhAntiBot/GeoLite2-Country.mmdb")).build();
			return reader.tryCountry(InetAddress.getByName(ip)).map(response -> response.getCountry().getIsoCode()).orElse(null);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
