/*
 * A pass-through mapping function that, for each non-null value, posts a new empty
 * ApiResult.Success to every LiveData in its array and returns the value unchanged; a null value
 * posts nothing and is returned as is.
 */
package app.common.base;

import androidx.lifecycle.MutableLiveData;

import com.v9.app.data.services.model.base.ApiResult;

import androidx.arch.core.util.Function;

public final class SuccessPropagator implements Function {
   public final MutableLiveData[] liveDatas;

   public SuccessPropagator(MutableLiveData[] liveDatas) {
      this.liveDatas = liveDatas;
   }

   @Override
   public final Object apply(Object value) {
      if (value != null) {
         MutableLiveData[] liveDatas = this.liveDatas;
         int count = liveDatas.length;

         for(int index = 0; index < count; ++index) {
            liveDatas[index].postValue(new ApiResult.Success<>(null, "", ""));
         }
      }

      return value;
   }
}
