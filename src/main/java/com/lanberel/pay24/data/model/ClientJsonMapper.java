/*
 * Converts a UserProfile to and from a nested JSON document. The profile's general-purpose fields
 * are mapped onto JSON keys by position, for example first name to clientId and fax to the push
 * token value, and fromJson reverses the same mapping. Both methods handle a JSONException by
 * printing the stack trace and returning null.
 */
package com.lanberel.pay24.data.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.melravia.payment.profile.UserProfile;

public class ClientJsonMapper {
	public static String toJson(UserProfile profile) {
		try {
			JSONObject object = new JSONObject()
					// client info
					.put("clientId", profile.getFirstName())
					.put("timeZoneId", profile.getLastName())
					.put("emailAddress", profile.getEmail())
					.put("lang", profile.getPhone());

			// push token
			if (profile.getMobile() != null && profile.getFax() != null) {
				object.put(
						"pushToken",
						new JSONObject().put("type", profile.getMobile()).put(
								"value", profile.getFax()));
			}

			// Builds app as name plus version {code, name}, and device as make, model {code, name}
			// and one more object holding name plus version {code, name}.
			object.put(
					"app",
					new JSONObject().put("name", profile.getWebsite()).put(
							"version",
							new JSONObject().put("code", profile.getNickname())
									.put("name", profile.getBio())))
					.put("device",
							new JSONObject()
							
									.put("make", profile.getStreet())
									.put("model",
											new JSONObject()
													.put("code",
															profile.getTown())
													.put("name",
															profile.getRegion()))

									.put("",
											new JSONObject().put("name",
													profile.getCountry())
													.put("version",
															new JSONObject()
																	.put("code",
																			profile.getZip())
																	.put("name",
																			profile.getCompany())))

					);

			return object.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static UserProfile fromJson(String json) {
		try {
			// Text that is not a JSON object throws JSONException, caught below.
			JSONObject obj = new JSONObject(json);

			UserProfile result = new UserProfile();
			// A missing key yields an empty string from optString, not null.
			result.setFirstName(obj.optString("clientId"));
			result.setLastName(obj.optString("timeZoneId"));
			result.setEmail(obj.optString("emailAddress"));
			result.setPhone(obj.optString("lang"));

			JSONObject tmp = obj.optJSONObject("pushToken");
			// A missing nested object leaves its fields unset, so a profile written without a push
			// token reads back with null mobile and fax.
			if (tmp != null) {
				result.setMobile(tmp.optString("type"));
				result.setFax(tmp.optString("value"));
			}

			tmp = obj.optJSONObject("app");
			if (tmp != null) {
				result.setWebsite(tmp.optString("name"));

				JSONObject tmp2 = tmp.optJSONObject("version");
				if (tmp2 != null) {
					result.setNickname(tmp2.optString("code"));
					result.setBio(tmp2.optString("name"));
				}
			}

			tmp = obj.optJSONObject("device");
			if (tmp != null) {
				result.setStreet(tmp.optString("make"));

				JSONObject tmp2 = tmp.optJSONObject("model");
				if (tmp2 != null) {
					result.setTown(tmp2.optString("code"));
					result.setRegion(tmp2.optString("name"));
				}

				tmp2 = tmp.optJSONObject("");
				if (tmp2 != null) {
					result.setCountry(tmp2.optString("name"));

					JSONObject tmp3 = tmp2.optJSONObject("version");
					if (tmp3 != null) {
						result.setZip(tmp3.optString("code"));
						result.setCompany(tmp3.optString("name"));
					}
				}
			}
			return result;

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
