/*
 * Builds a Copper terminal element from fifteen arguments by converting them to Java types and
 * passing them to CopperUtil.makeTerminal. Each argument is held unevaluated in a child field
 * until getChild or its typed getter demands it and caches the result; invoke demands directly
 * from its own parameters instead. Two boolean flags decide whether their paired optional values,
 * precedence and prefix, are demanded at all or replaced by null. The Factory maps a positional
 * children array onto invoke using the i_ numbering, and a static block prepares the attribute
 * tables for the Location child.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;
import common.javainterop.ConsCellCollection;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex;

import silver.core.NLocation;

public final class Pterminal_ extends FunctionNode {
	/**
	 * Positions of the fifteen children. getChild, getChildLazy, the static block and
	 * Factory.invoke's children[n] use the same numbering, so adding or moving a child means
	 * updating all of them together.
	 */
	public static final int i_sourceGrammar	= 0;
	public static final int i_location	= 1;
	public static final int i_id	= 2;
	public static final int i_pp	= 3;
	public static final int i_regex	= 4;
	/**
	 * hasPrecedence gates precedence_ and hasPrefix gates prefix_: in invoke, the second value of
	 * each pair is demanded only when its flag is true.
	 */
	public static final int i_hasPrecedence	= 5;
	public static final int i_precedence_	= 6;
	public static final int i_associativity	= 7;
	public static final int i_type_	= 8;
	public static final int i_code	= 9;
	public static final int i_classes_	= 10;
	public static final int i_hasPrefix	= 11;
	public static final int i_prefix_	= 12;
	public static final int i_submits_	= 13;
	public static final int i_dominates_	= 14;
	public static final int num_local_attrs	= Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_terminal_;
	public static final String[] occurs_local	= new String [Pterminal_.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes	= new Lazy [15][];
	public static final Lazy[][][] childTransInheritedAttributes	= new Lazy [15][][];
	public static final Lazy[][] childTransDecSites	= new Lazy [15][];
	public static final Lazy[] localAttributes	= new Lazy [Pterminal_.num_local_attrs];
	public static final Lazy[] localDecSites	= new Lazy [Pterminal_.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes	= new Lazy [Pterminal_.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes	= new Lazy [Pterminal_.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites	= new Lazy [Pterminal_.num_local_attrs][];
	/**
	 * Fifteen entries, one per child, matching getNumberOfChildren and the length-15 child tables.
	 */
	public static final int[] childInhContextTypeVars	= new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars	= new int[Pterminal_.num_local_attrs];
	private Object child_sourceGrammar;
	private Object child_location;
	private Object child_id;
	private Object child_pp;
	private Object child_regex;
	private Object child_hasPrecedence;
	private Object child_precedence_;
	private Object child_associativity;
	private Object child_type_;
	private Object child_code;
	private Object child_classes_;
	private Object child_hasPrefix;
	private Object child_prefix_;
	private Object child_submits_;
	private Object child_dominates_;
	/**
	 * Stores each argument as given and demands nothing, so an argument that would fail only fails
	 * when a getter or invoke first demands it.
	 */
	public Pterminal_(final Object e_sourceGrammar, final Object e_location, final Object e_id, final Object e_pp, final Object e_regex, final Object e_hasPrecedence, final Object e_precedence_, final Object e_associativity, final Object e_type_, final Object e_code, final Object e_classes_, final Object e_hasPrefix, final Object e_prefix_, final Object e_submits_, final Object e_dominates_) {
		super();
		this.child_sourceGrammar = e_sourceGrammar;
		this.child_location = e_location;
		this.child_id = e_id;
		this.child_pp = e_pp;
		this.child_regex = e_regex;
		this.child_hasPrecedence = e_hasPrecedence;
		this.child_precedence_ = e_precedence_;
		this.child_associativity = e_associativity;
		this.child_type_ = e_type_;
		this.child_code = e_code;
		this.child_classes_ = e_classes_;
		this.child_hasPrefix = e_hasPrefix;
		this.child_prefix_ = e_prefix_;
		this.child_submits_ = e_submits_;
		this.child_dominates_ = e_dominates_;
	}
	public final StringCatter getChild_sourceGrammar() {
		Object tmp = Util.demand(this.child_sourceGrammar);
		this.child_sourceGrammar = tmp;
		return (StringCatter)tmp;
	}
	public final NLocation getChild_location() {
		Object tmp = Util.demand(this.child_location);
		this.child_location = tmp;
		return (NLocation)tmp;
	}
	public final StringCatter getChild_id() {
		Object tmp = Util.demand(this.child_id);
		this.child_id = tmp;
		return (StringCatter)tmp;
	}
	public final StringCatter getChild_pp() {
		Object tmp = Util.demand(this.child_pp);
		this.child_pp = tmp;
		return (StringCatter)tmp;
	}
	/**
	 * Returned untyped; invoke casts the demanded value to Copper's Regex, so a value of another
	 * class fails there with a ClassCastException wrapped in a TraceException.
	 */
	public final Object getChild_regex() {
		Object tmp = Util.demand(this.child_regex);
		this.child_regex = tmp;
		return tmp;
	}
	public final Boolean getChild_hasPrecedence() {
		Object tmp = Util.demand(this.child_hasPrecedence);
		this.child_hasPrecedence = tmp;
		return (Boolean)tmp;
	}
	/**
	 * Demanded here even when hasPrecedence is false, because getChild(6) calls this getter
	 * without checking the flag.
	 */
	public final Integer getChild_precedence_() {
		Object tmp = Util.demand(this.child_precedence_);
		this.child_precedence_ = tmp;
		return (Integer)tmp;
	}
	public final StringCatter getChild_associativity() {
		Object tmp = Util.demand(this.child_associativity);
		this.child_associativity = tmp;
		return (StringCatter)tmp;
	}
	public final StringCatter getChild_type_() {
		Object tmp = Util.demand(this.child_type_);
		this.child_type_ = tmp;
		return (StringCatter)tmp;
	}
	public final StringCatter getChild_code() {
		Object tmp = Util.demand(this.child_code);
		this.child_code = tmp;
		return (StringCatter)tmp;
	}
	/**
	 * The demanded value is cast to a ConsCell list; invoke wraps the same kind of value in a
	 * ConsCellCollection to pass it on as a Java collection.
	 */
	public final ConsCell getChild_classes_() {
		Object tmp = Util.demand(this.child_classes_);
		this.child_classes_ = tmp;
		return (ConsCell)tmp;
	}
	public final Boolean getChild_hasPrefix() {
		Object tmp = Util.demand(this.child_hasPrefix);
		this.child_hasPrefix = tmp;
		return (Boolean)tmp;
	}
	/**
	 * Untyped like getChild_regex; invoke casts it to CopperElementReference, but only when
	 * hasPrefix is true.
	 */
	public final Object getChild_prefix_() {
		Object tmp = Util.demand(this.child_prefix_);
		this.child_prefix_ = tmp;
		return tmp;
	}
	public final ConsCell getChild_submits_() {
		Object tmp = Util.demand(this.child_submits_);
		this.child_submits_ = tmp;
		return (ConsCell)tmp;
	}
	public final ConsCell getChild_dominates_() {
		Object tmp = Util.demand(this.child_dominates_);
		this.child_dominates_ = tmp;
		return (ConsCell)tmp;
	}
	/**
	 * Forces the requested child through its typed getter, which caches it in the field; indices
	 * outside 0..14 return null.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: {
				return this.getChild_sourceGrammar();
			}
			case 1: {
				return this.getChild_location();
			}
			case 2: {
				return this.getChild_id();
			}
			case 3: {
				return this.getChild_pp();
			}
			case 4: {
				return this.getChild_regex();
			}
			case 5: {
				return this.getChild_hasPrecedence();
			}
			case 6: {
				return this.getChild_precedence_();
			}
			case 7: {
				return this.getChild_associativity();
			}
			case 8: {
				return this.getChild_type_();
			}
			case 9: {
				return this.getChild_code();
			}
			case 10: {
				return this.getChild_classes_();
			}
			case 11: {
				return this.getChild_hasPrefix();
			}
			case 12: {
				return this.getChild_prefix_();
			}
			case 13: {
				return this.getChild_submits_();
			}
			case 14: {
				return this.getChild_dominates_();
			}
			default: {
				return null;
			}
		}
	}
	/**
	 * Returns each field without demanding it: the original argument until a getter has run, and
	 * the cached demanded value afterwards.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: {
				return this.child_sourceGrammar;
			}
			case 1: {
				return this.child_location;
			}
			case 2: {
				return this.child_id;
			}
			case 3: {
				return this.child_pp;
			}
			case 4: {
				return this.child_regex;
			}
			case 5: {
				return this.child_hasPrecedence;
			}
			case 6: {
				return this.child_precedence_;
			}
			case 7: {
				return this.child_associativity;
			}
			case 8: {
				return this.child_type_;
			}
			case 9: {
				return this.child_code;
			}
			case 10: {
				return this.child_classes_;
			}
			case 11: {
				return this.child_hasPrefix;
			}
			case 12: {
				return this.child_prefix_;
			}
			case 13: {
				return this.child_submits_;
			}
			case 14: {
				return this.child_dominates_;
			}
			default: {
				return null;
			}
		}
	}
	/**
	 * No child has a declaration site, so every index gives null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: {
				return null;
			}
		}
	}
	/**
	 * Must agree with the fifteen child fields and the length-15 tables.
	 */
	public final int getNumberOfChildren() {
		return 15;
	}
	public Lazy[] getLocalInheritedAttributes(int i) {
		return Pterminal_.localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(int i) {
		return Pterminal_.childInheritedAttributes[i];
	}
	public Lazy[][] getLocalTransInheritedAttributes(int i) {
		return Pterminal_.localTransInheritedAttributes[i];
	}
	public Lazy[][] getChildTransInheritedAttributes(int i) {
		return Pterminal_.childTransInheritedAttributes[i];
	}
	public Lazy[] getLocalTransDecSites(int i) {
		return Pterminal_.localTransDecSites[i];
	}
	public Lazy[] getChildTransDecSites(int i) {
		return Pterminal_.childTransDecSites[i];
	}
	public Lazy getLocal(int i) {
		return Pterminal_.localAttributes[i];
	}
	public Lazy getLocalDecSite(int i) {
		return Pterminal_.localDecSites[i];
	}
	/**
	 * Comes from Init's count for this production; occurs_local and every local table are
	 * allocated with this same length.
	 */
	public final int getNumberOfLocalAttrs() {
		return Pterminal_.num_local_attrs;
	}
	public final String getNameOfLocalAttr(int i) {
		return Pterminal_.occurs_local[i];
	}
	public String getName() { return "silver:compiler:definition:concrete_syntax:copper:terminal_"; }
	public static Object invoke(final OriginContext originCtx, final Object e_sourceGrammar, final Object e_location, final Object e_id, final Object e_pp, final Object e_regex, final Object e_hasPrecedence, final Object e_precedence_, final Object e_associativity, final Object e_type_, final Object e_code, final Object e_classes_, final Object e_hasPrefix, final Object e_prefix_, final Object e_submits_, final Object e_dominates_) {
		try {
			// Arguments are demanded left to right. The flag pairs choose the nulls: with
			// hasPrecedence false, e_precedence_ is never demanded and makeTerminal receives null
			// for precedence; with hasPrefix true, prefix_ is demanded and cast, and otherwise
			// null is passed. The three ConsCell lists are each wrapped in a ConsCellCollection:
			// classes_ with an inferred element type, and submits_ and dominates_ typed as
			// CopperElementReference.
			return CopperUtil.makeTerminal(((StringCatter)Util.demand(e_sourceGrammar)).toString(), (NLocation)Util.demand(e_location), ((StringCatter)Util.demand(e_id)).toString(), ((StringCatter)Util.demand(e_pp)).toString(), (Regex)Util.demand(e_regex), (((Boolean)Util.demand(e_hasPrecedence)).booleanValue() ?  ((Integer)Util.demand(e_precedence_)) : (null)), ((StringCatter)Util.demand(e_associativity)).toString(), ((StringCatter)Util.demand(e_type_)).toString(), ((StringCatter)Util.demand(e_code)).toString(), new ConsCellCollection<>(((ConsCell)Util.demand(e_classes_))), (((Boolean)Util.demand(e_hasPrefix)).booleanValue() ?  (CopperElementReference)Util.demand(e_prefix_) : (null)), new ConsCellCollection<CopperElementReference>(((ConsCell)Util.demand(e_submits_))), new ConsCellCollection<CopperElementReference>(((ConsCell)Util.demand(e_dominates_))));
		} catch(final Throwable exc) {
			// Any Throwable, including a ClassCastException from an argument of the wrong class,
			// is rethrown as a TraceException that names this function and keeps the cause
			// attached.
			throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:terminal_", exc);
		}
	}
	public static final NodeFactory<Object> factory	= new Factory();
	static {
		// Gives the Location child, index 1, arrays sized by NLocation's inherited and synthesized
		// attribute counts; the other fourteen slots stay null.
		Pterminal_.childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		Pterminal_.childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
		Pterminal_.childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
	}
	public static final class Factory extends NodeFactory<Object> {
		public Factory() {
			super();
		}
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes children[0] through children[14] in position order and ignores
			// namedNotApplicable; an array shorter than fifteen throws
			// ArrayIndexOutOfBoundsException.
			return Pterminal_.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], children[12], children[13], children[14]);
		}
		public final AppTypeRep getType() {
			// Curried signature built inside out: FunctionTypeRep(15) is applied to the fifteen
			// argument types in child order, with each of the three list children typed as []
			// applied to ElementReference, and the outermost AppTypeRep adds GrammarElement as the
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(15, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex")), new BaseTypeRep("Boolean")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:copper:terminal_";
		}
	}
}
