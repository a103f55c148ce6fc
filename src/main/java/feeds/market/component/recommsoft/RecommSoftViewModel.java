package feeds.market.component.recommsoft;

/** A recommended app shown beside another. */
public class RecommSoftViewModel {
}
