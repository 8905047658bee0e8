/*
 * RxJava mapping step that holds one search query and its fragment, passing each Contact with that
 * query to SearchContactFragment.forwardHighlight and emitting the result.
 */
package app.calllog;

public final class QueryBoundFunction implements io.reactivex.functions.Function {
   public final SearchContactFragment owner;
   public final String query;

   public QueryBoundFunction(SearchContactFragment owner, String query) {
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Object apply(Object t) {
      return SearchContactFragment.forwardHighlight(this.owner, this.query, (Contact)t);
   }
}
