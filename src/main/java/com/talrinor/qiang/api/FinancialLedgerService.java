package com.talrinor.qiang.api;

import com.talrinor.qiang.dto.FinancialLedgerDTO;
import com.talrinor.qiang.dto.FinancialLedgerPhoneDTO;
import com.talrinor.qiang.dto.FinancialLedgerPhoneDetailDTO;
import com.talrinor.qiang.dto.FinancialLedgerRealDTO;
import com.talrinor.qiang.dto.FinancialLedgerRealDetailDTO;
import com.talrinor.qiang.dto.FinancialLedgerVirtualDTO;
import com.talrinor.qiang.dto.FinancialLedgerVirtualDetailDTO;
import com.talrinor.qiang.model.comm.Pagination;

import java.util.Map;

/**
 * Three order kinds are covered: real goods, virtual and phone top-up. Each kind has the same
 * three queries. There is a date-range summary with one row per type, a lookup by order number,
 * and a paged query by product number with one row per line item. The date arguments are plain
 * Strings and the paging arguments are boxed Integers. queryOrderNoTradeNumsByDateType and
 * queryTotalCountByDateType take the same start and end date pair.
 */
public interface FinancialLedgerService {

    /**
     * 通过日期区间查询实物订单组（一个类型合计一条）
     * @param startDate
     * @param endDate
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Pagination<FinancialLedgerRealDTO> queryFinancialReal(String startDate, String endDate, Integer pageNo, Integer pageSize);

    /**
     * 通过日期区间查询虚拟订单组（一个类型合计一条）
     * @param startDate
     * @param endDate
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Pagination<FinancialLedgerVirtualDTO> queryFinancialVirtual(String startDate, String endDate, Integer pageNo, Integer pageSize);

    /**
     * 通过日期查询话费订单组（一个类型合计一条）
     * @param startDate
     * @param endDate
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Pagination<FinancialLedgerPhoneDTO> queryFinancialPhone(String startDate, String endDate, Integer pageNo, Integer pageSize);

    /**
     * 通过主订单号查询订单信息（一个订单一次）
     * @param orderNo
     * @return
     */
    public FinancialLedgerDTO queryFinancialByOrderNo(String orderNo);

    /**
     * 查询实物财务账户
     * @param orderNo
     * @return
     */
    public FinancialLedgerRealDetailDTO queryRealFinancialDetailByOrderNo(String orderNo);

    /**
     * 查询虚拟财务账户
     * @param orderNo
     * @return
     */
    public FinancialLedgerVirtualDetailDTO queryVirtualFinancialDetailByOrderNo(String orderNo);

    /**
     * 查询话费财务账户
     * @param orderNo
     * @return
     */
    public FinancialLedgerPhoneDetailDTO queryPhoneFinancialDetailByOrderNo(String orderNo);

    /**
     * 查询实物订单详情(一个明细一次)
     * @param productNo
     * @param pageNo
     * @param pageSize
     * @return
     */
    Pagination<FinancialLedgerRealDetailDTO> queryRealFinancialDetail(String productNo, Integer pageNo, Integer pageSize);

    /**
     * 查询虚拟订单详情(一个明细一次)
     * @param productNo
     * @param pageNo
     * @param pageSize
     * @return
     */
    Pagination<FinancialLedgerVirtualDetailDTO> queryVirtualFinancialDetail(String productNo, Integer pageNo, Integer pageSize);

    /**
     * 查询话费订单详情(一个明细一次)
     * @param productNo
     * @param pageNo
     * @param pageSize
     * @return
     */
    Pagination<FinancialLedgerPhoneDetailDTO> queryPhoneFinancialDetail(String productNo, Integer pageNo, Integer pageSize);

    /**
     * 通过日期查询订单交易号列表
     * @param startDate
     * @param endDate
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Pagination<Map<String, String>> queryOrderNoTradeNumsByDateType(String startDate, String endDate, Integer pageNo, Integer pageSize);
    
    /**
     * 通过日期查询订单数量
     * @param startDate
     * @param endDate
     * @return
     */
    public int queryTotalCountByDateType(String startDate, String endDate);

}
