package silver.langutil.pp;

import common.NodeFactory;

/**
 * Type-class dictionary for ShowTuple: ppTuple prints the components of a tuple separated by
 * commas and without the surrounding brackets, so that nested pairs print as one flat tuple.
 */
public interface CShowTuple {
	/**
	 * Returns this dictionary unchanged; an implementing instance may override it.
	 */
	default CShowTuple currentInstance() {
		return this;
	}
	/**
	 * Yields a factory that builds the tuple's Document with no brackets added.
	 */
	NodeFactory<NDocument> getMember_ppTuple();
}
