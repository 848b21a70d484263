/*
 * Converts stored Credentials to and from TextPair. Each non-null field passes through the
 * TextCodec, and nulls pass through unchanged.
 */
package com.melravia.db.mapper;

import com.melravia.codec.TextCodec;
import com.melravia.model.TextPair;

public class CredentialsMapper extends BaseMapper {

	private TextCodec crypto;

	@Override
	public Object toDomain(Object source) {
		return toDomainCredentials((Credentials)source);
	}

	@Override
	public Object toEntity(Object source) {
		return toEntityCredentials((TextPair)source);
	}

	public CredentialsMapper(final TextCodec crypto) {
		super();
		this.crypto = crypto;
	}

	public TextPair toDomainCredentials(Credentials src) {
		final TextPair dst = new TextPair();
		// A missing row yields an empty TextPair rather than null. toEntityCredentials, by
		// contrast, maps null to null.
		if (src == null) return dst;
		CharSequence username = (src.username != null)?crypto.decode(src.username):null;
		// strip trailing whitespace from the decoded username
		if (username != null) while (username.length() > 0 && Character.isWhitespace(username.charAt(username.length() - 1))) {
			username = username.subSequence(0, username.length() - 1);
		}
		dst.setPrimary(username);
		dst.setSecondary((src.password != null)?crypto.decode(src.password):null);
		return dst;
	}

	public Credentials toEntityCredentials(TextPair src) {
		if (src == null) return null;
		final Credentials dst = new Credentials();
		// Each part is encoded from its String form, and the codec's result is stored as a String.
		dst.username = (src.getPrimary() != null)?crypto.encode(src.getPrimary().toString()).toString():null;
		dst.password = (src.getSecondary() != null)?crypto.encode(src.getSecondary().toString()).toString():null;
		return dst;
	}

}
