package contracts

import androidx.lifecycle.MutableLiveData
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import service.StatementApi

/** Statements of the member (StatementApi) and their summaries; implemented by app.banking2.StatementViewModel. */
interface StatementRepository {
    val statementService: StatementApi

    /** Product statement summaries by key. */
    val productSummaries: MutableLiveData<Map<String, ProductTransactionSummaryResponse>>

    fun putProductSummary(key: String, productTransactionSummaryResponse: ProductTransactionSummaryResponse)

    fun clearAllCache()
}
