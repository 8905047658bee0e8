package app.calllog;

public final class QueryBoundFunction implements n9.f_2 {
   public final SearchContactFragment owner;
   public final String query;

   public QueryBoundFunction(SearchContactFragment owner, String query) {
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Object d(Object t) {
      // The query is captured at creation, so every contact is highlighted against the same query.
      return SearchContactFragment.forwardHighlight(this.owner, this.query, (Contact)t);
   }
}
