package com.talrinor.qiang.api;

import com.talrinor.qiang.model.comm.Pagination;
import com.talrinor.qiang.model.vo.FinancialLedgerDetailVO;
import com.talrinor.qiang.model.vo.FinancialLedgerVO;

import java.util.List;

/**
 * 订单财务账户
 */
public interface FinancialAccountService {

	/**
	 * 获取财务账户
	 * @return
	 */
	List<FinancialLedgerVO> getFinancialAccounts(String startTime,
			String endTime, int dateType, String customerId);


	/**
	 * 获取财务账户
	 * 
	 * @return
	 */
	Pagination<FinancialLedgerVO> getFinancialAccountsPage(String startTime,
			String endTime, int dateType, String keyWord, int pageNo,
			int pageSize);

	/**
	 * 获取财务账户详情(默认为虚拟)
	 * 
	 * @return
	 */
	Pagination<FinancialLedgerDetailVO> getFinancialAccountDeatils(
			String tradeNo, int dateType, int pageNo, int pageSize);

	/**
	 * 获取财务账户详情
	 * 
	 * @return
	 */
	List<FinancialLedgerDetailVO> getFinancialAccountByOrderNo(
			String tradeNo, int dateType);

}
