/*
 * Pagination helper: a constructor derives the last page number from a total count and page length
 * and, in the three-argument form, clamps the requested page into range; the getters then derive
 * neighbouring page numbers and the row offset from that state. The rows of the page are attached
 * separately through setData.
 */
package com.talrinor.qiang.model.comm;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述： 分页数据
 */
public class Page<T> implements Serializable {
    
	private static final long serialVersionUID = -413866198408392577L;

	/**开始页*/
    private int curPage;
    
    /**返回数据量*/
    private int count;
    
    /**数据 */
    private List<T> data;
    
    /**每页长度*/
    private int pageLen;
    
    /**最大页*/
    private int maxPage;
    
    /**
     * Leaves curPage at 0, so getOffset and getPrevPage return 0; e.g. count 25 and pageLen 10
     * give 2.5, rounded up to maxPage 3.
     */
    public Page(int count, int pageLen){
        this.pageLen = pageLen;
        this.count = count;
        this.maxPage = (int) Math.ceil((float) count / pageLen);
    }
    
    public Page(int count, int pageLen, int curPage){
        this.pageLen = pageLen;
        this.count = count;
        // A zero or negative count sets both maxPage and curPage to 0, so an empty result never
        // reports page 1.
        if(count > 0){
            this.maxPage = (int) Math.ceil((float) count / pageLen);
            // Clamps into 1..maxPage: with maxPage 3, a request for page 5 becomes 3 and page 0
            // becomes 1.
            if(curPage > maxPage){
                this.curPage = maxPage;
            }else if(curPage < 1){
                this.curPage = 1;
            }else{
                this.curPage = curPage;
            }
        }else{
            this.maxPage = 0;
            this.curPage = 0;
        }
    }
    
    /**
	 * @param data the data to set
	 */
	public void setData(List<T> data) {
		this.data = data;
	}

	/**
	 * @return the data
	 */
	public List<T> getData() {
		return data;
	}

    /**
     * 功能描述：获取下一页码
     *
     * @return
     */
    public int getNextPage() {
        int nextPage = curPage + 1;
        // On the last page the next page is that same page; with no rows it stays 0.
        if (nextPage > maxPage) {
            nextPage = maxPage;
        }
        return nextPage;
    }

    /**
     * 功能描述：获取前一页码
     *
     * @return
     */
    public int getPrevPage() {
        if (curPage == 0) {
            return 0;
        }
        int prevPage = curPage - 1;
        if (prevPage < 1) {
            prevPage = 1;
        }
        return prevPage;
    }
    
    
    /**
     * 功能描述：获取当前页
     * 
     * @return
     */
    public int getCurrPage() {
        return curPage;
    }
    
    /**
     * 功能描述：获取偏移量
     *
     * @return
     */
    public int getOffset() {
        int offset = 0;
        if (curPage >= 1) {
            // e.g. curPage 3 and pageLen 10 give offset 20, the rows skipped before this page.
            offset = (curPage - 1) * pageLen;
        }
        return offset;
    }
    
    /**
     * 功能描述：获取数据条数
     *
     * @return
     */
    public int getCount() {
        return count;
    }
    
    /**
     * 功能描述：获取每页长度
     *
     * @return
     */
    public int getPageLen() {
        return pageLen;
    }
    
    /**
     * 功能描述：获取最大页码
     *
     * @return
     */
    public int getMaxPage() {
        return maxPage;
    }


}
