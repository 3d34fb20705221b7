/*
 * Holds a stock of redeemable codes per product in t_product_code and hands them out one at a
 * time. Codes are inserted unissued, either singly after a duplicate check or as a batch in one
 * transaction. getProductCode(productNo) claims the oldest unissued code with a conditional
 * update. buildCode only assembles a code object and writes nothing.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.ProductCodeService;
import com.talrinor.qiang.model.ProductCode;
import com.talrinor.qiang.model.comm.IResult;

import java.util.List;
import java.util.Objects;

/**
 * status 0: not handed out, 1: shipped.
 */
public class ProductCodeServiceImpl implements ProductCodeService {

	private static final String INSERT = "insert into t_product_code (product_no, code, status) values (?, ?, 0)";

	private final DatabaseApiImpl db;

	public ProductCodeServiceImpl(DatabaseApiImpl db) {
		this.db = db;
	}

	public IResult addProductCode(ProductCode productCode) {
		if (getProductCode(productCode.getProductNo(), productCode.getCode()) != null) {
			return IResult.createFail("code exists");
		}
		db.execute(INSERT, productCode.getProductNo(), productCode.getCode());
		return IResult.createSucc(productCode);
	}

	/**
	 * The batch skips the per-code duplicate check and reports the size of the input list, not a
	 * row count.
	 */
	public IResult addproductCodeList(List<ProductCode> productCodes) {
		db.transaction((conn, runner) -> {
			for (ProductCode code : productCodes) {
				runner.update(conn, INSERT, code.getProductNo(), code.getCode());
			}
			return true;
		});
		return IResult.createSucc(productCodes.size());
	}

	public ProductCode getProductCode(String productNo, String code) {
		return db.bean(ProductCode.class, "select * from t_product_code where product_no = ? and code = ?",
				productNo, code);
	}

	/** The conditional update hands each code out once. */
	public ProductCode getProductCode(String productNo) {
		// If another caller marks the chosen row first, the update changes 0 rows and the loop
		// reads the next unissued code. The loop ends with null once no unissued code is left.
		while (true) {
			ProductCode code = db.bean(ProductCode.class,
					"select * from t_product_code where product_no = ? and status = 0 order by id limit 1", productNo);
			if (code == null) {
				return null;
			}
			if (db.execute("update t_product_code set status = 1 where id = ? and status = 0", code.getId()) == 1) {
				code.setStatus((byte) 1);
				return code;
			}
		}
	}

	public ProductCode buildCode(String productNo, String prefix, String suffix, String code) {
		ProductCode productCode = new ProductCode();
		productCode.setProductNo(productNo);
		// A null prefix or suffix counts as empty: prefix "A", code "123" and no suffix give
		// "A123".
		productCode.setCode(Objects.toString(prefix, "") + code + Objects.toString(suffix, ""));
		productCode.setStatus((byte) 0);
		return productCode;
	}
}
