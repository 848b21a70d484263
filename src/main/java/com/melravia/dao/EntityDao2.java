/*
 * Binds the Card table to PaymentMethod objects for DomainRepository, using a CardMapper built
 * with the caller's TextCodec; getEntityClass names the table class the base DAO works on.
 */
package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import com.melravia.codec.TextCodec;
import com.melravia.db.mapper.Card;
import com.melravia.db.mapper.CardMapper;
import com.melravia.model.PaymentMethod;

public class EntityDao2 extends DomainRepository<Card, PaymentMethod, Long> {

	public EntityDao2(OrmLiteSqliteOpenHelper helper, TextCodec cipher) {
		super(helper, new Card(), new CardMapper(cipher));
	}

	@Override
	Class<Card> getEntityClass() {
		return Card.class;
	}

}
