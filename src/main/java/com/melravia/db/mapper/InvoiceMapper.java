/*
 * Converts Invoice rows to and from PaymentDetails, and their IvacItemEntity and InvoicePayment
 * children to and from AdditionalInfo and Charge. Money is stored as a minor-unit count plus a
 * currency code. Dates become java.util.Date on write and Joda DateTime on read. Field names
 * differ on each side (for example billerId pairs with label), so the pairings in these methods
 * define the mapping. On write, every child is pointed back at its new parent Invoice so the ORM
 * can store the link.
 */
package com.melravia.db.mapper;

import com.google.common.collect.Lists;
import com.melravia.util.parse.SafeParser;
import com.melravia.payment.model.AdditionalInfo;
import com.melravia.payment.model.Charge;
import com.melravia.payment.model.PaymentDetails;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.money.CurrencyUnit;

public class InvoiceMapper extends BaseMapper {

	/**
	 * Used when an invoice amount has no stored currency, and for every payment amount.
	 */
	private static final CurrencyUnit defaultCurrency = CurrencyUnit.AUD;

	@Override
	public Object toDomain(Object source) {
		return toDomainInvoice((Invoice)source);
	}

	@Override
	public Object toEntity(Object source) {
		return toEntityInvoice((PaymentDetails)source);
	}

	public PaymentDetails toDomainInvoice(Invoice src) {
        final PaymentDetails dst = new PaymentDetails();
		dst.setId(src.rowId);
		dst.setCode(src.externalId);
		dst.setLabel(src.billerId);
		dst.setMemo(src.ledgerId);
		dst.setStartDate(src.createdDate!=null?new DateTime(src.createdDate):null);
		dst.setEndDate(src.updatedDate!=null?new DateTime(src.updatedDate):null);
		dst.setReference(src.barCode);
		// Each amount is read in its stored currency, falling back to AUD when no currency is
		// stored.
		dst.setAmount(SafeParser.parseMoney(src.amount, currencyOf(src.amountCurrency)));
		dst.setFee(SafeParser.parseMoney(src.amountOut, currencyOf(src.amountOutCurrency)));
		dst.setTax(SafeParser.parseMoney(src.amountDiscount, currencyOf(src.amountDiscountCurrency)));
		// issueDate, dueDate and dueDiscountDate feed createdAt, updatedAt and paidAt, and
		// toEntityInvoice reverses the same pairing.
		dst.setCreatedAt(SafeParser.parseDate(src.issueDate));
		dst.setUpdatedAt(SafeParser.parseDate(src.dueDate));
		dst.setPaidAt(SafeParser.parseDate(src.dueDiscountDate));
		dst.setNote(src.accountName);
		dst.setSummary(src.document);
		// bit 2 marks that the active state is stored, bit 1 holds its value
		if ((src.flags & 2) != 0) {
			dst.setActive((src.flags & 1) != 0);
		} else {
			dst.setActive(null);
		}
		// Children are copied in collection order. A null collection yields an empty list, never
		// null.
		final List<AdditionalInfo> items = Lists.newArrayList();
		if (src.items != null) for (IvacItemEntity item : src.items) {
			items.add(toDomainItem(item));
		}
		dst.setItems(items);
		final List<Charge> charges = Lists.newArrayList();
		if (src.payments != null) for (InvoicePayment payment : src.payments) {
			charges.add(toDomainPayment(payment));
		}
		dst.setCharges(charges);
		return dst;
	}

	/**
	 * Joda-Money's CurrencyUnit.of throws for an unknown code, which aborts the whole invoice
	 * mapping.
	 */
	private static CurrencyUnit currencyOf(String code) {
		return code != null ? CurrencyUnit.of(code) : defaultCurrency;
	}

	public AdditionalInfo toDomainItem(IvacItemEntity src) {
		final AdditionalInfo dst = new AdditionalInfo();
		dst.setName(src.name);
		dst.setValue(src.value);
		return dst;
	}

	public IvacItemEntity toEntityItem(AdditionalInfo src) {
		final IvacItemEntity dst = new IvacItemEntity();
		dst.name = src.getName();
		dst.value = src.getValue();
		return dst;
	}

	public Charge toDomainPayment(InvoicePayment src) {
		final Charge dst = new Charge();
		dst.setId(src.paymentId);
		dst.setCode(src.authCode);
		// InvoicePayment keeps minor units without a currency, so the amount is always read as
		// AUD.
		dst.setAmount(SafeParser.parseMoney(src.amount, defaultCurrency));
		dst.setName(src.reference);
		dst.setNote(src.cardName);
		dst.setReason(src.cardType);
		dst.setDate(SafeParser.parseDate(src.createdDate));
		dst.setLabel(src.ipAddress);
		dst.setTaxable(src.success);
		dst.setKind(src.remark);
		dst.setComment(src.userId);
		return dst;
	}

	public InvoicePayment toEntityPayment(Charge src) {
		final InvoicePayment dst = new InvoicePayment();
		dst.paymentId = src.getId();
		dst.authCode = src.getCode();
		// Only the minor-unit count is kept. getAmountMinorLong throws ArithmeticException if the
		// value does not fit in a long.
		dst.amount = src.getAmount()!=null?src.getAmount().getAmountMinorLong():null;
		dst.reference = src.getName();
		dst.cardName = src.getNote();
		dst.cardType = src.getReason();
		dst.createdDate = src.getDate()!=null?src.getDate().toDate():null;
		dst.ipAddress = src.getLabel();
		dst.success = src.isTaxable();
		dst.remark = src.getKind();
		dst.userId = src.getComment();
		return dst;
	}

	public Invoice toEntityInvoice(PaymentDetails src) {
		final Invoice dst = new Invoice();
		dst.rowId = src.getId();
		dst.externalId = src.getCode();
		dst.billerId = src.getLabel();
		dst.ledgerId = src.getMemo();
		dst.createdDate = src.getStartDate()!=null?src.getStartDate().toDate():null;
		dst.updatedDate = src.getEndDate()!=null?src.getEndDate().toDate():null;
		dst.barCode = src.getReference();
		// A fee of 12.50 AUD, for example, becomes amountOut 1250 and amountOutCurrency "AUD". A
		// null amount leaves both of its columns null.
		if (src.getAmount() != null) {
			dst.amount = src.getAmount().getAmountMinorLong();
			dst.amountCurrency = src.getAmount().getCurrencyUnit().getCurrencyCode();
		}
		if (src.getFee() != null) {
			dst.amountOut = src.getFee().getAmountMinorLong();
			dst.amountOutCurrency = src.getFee().getCurrencyUnit().getCurrencyCode();
		}
		if (src.getTax() != null) {
			dst.amountDiscount = src.getTax().getAmountMinorLong();
			dst.amountDiscountCurrency = src.getTax().getCurrencyUnit().getCurrencyCode();
		}
		dst.issueDate = src.getCreatedAt()!=null?src.getCreatedAt().toDate():null;
		dst.dueDate = src.getUpdatedAt()!=null?src.getUpdatedAt().toDate():null;
		dst.dueDiscountDate = src.getPaidAt()!=null?src.getPaidAt().toDate():null;
		dst.accountName = src.getNote();
		dst.document = src.getSummary();
		// Fresh lists replace any children. Setting each child's owner or invoice to dst lets the
		// ORM write the parent key.
		dst.items = Lists.newArrayList();
		if (src.getItems() != null) for (AdditionalInfo item : src.getItems()) {
			IvacItemEntity itemDst = toEntityItem(item);
    		itemDst.owner = dst;
    		dst.items.add(itemDst);
		}
		dst.payments = Lists.newArrayList();
		if (src.getCharges() != null) for (Charge c : src.getCharges()) {
			InvoicePayment cDst = toEntityPayment(c);
    		cDst.invoice = dst;
    		dst.payments.add(cDst);
		}
		// flags starts at 0 on a new Invoice, so false gives 2, true gives 3, and null leaves 0.
		if (src.getActive() != null) {
			dst.flags |= 2;
			if (src.getActive()) dst.flags |= 1;
		}
		return dst;
	}
}
