/*
 * Builds a regex node with a single Regex child r, which stays unevaluated until getChild_r forces
 * it and caches it. Attribute and child queries resolve through static per-production tables, and
 * the synthesized slots are only usable after initProductionAttributeDefinitions has filled them.
 * The four pretty-print attributes chain pp to altPP to seqPP to basePP, and basePP renders the
 * child's basePP followed by the text "+". hasForward returns true, and evalForward builds a Pseq
 * whose first part is the child and whose second part is a Pstar over that same child. The nested
 * Prodleton and Factory support reflective construction.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Pplus extends NRegex {
	/**
	 * Position of child r; every context.child* call here uses it.
	 */
	public static final int i_r = 0;
	/**
	 * Holds a single entry, which matches the child count of 1 reported by getNumberOfChildren and
	 * Prodleton.
	 */
	public static final String[] childTypes = {"silver:regex:Regex"};
/**
 * Comes from Init, and sizes all the local tables that follow, so they are empty arrays when it is
 * zero.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_regex_plus;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Static, so every Pplus instance reads the same tables.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One row per child, and there is only one; the static block creates row 0.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child, with -1 recorded for r.
 */
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	// These allocations give row 0 real arrays, so lookups for child 0 return arrays rather than
	// null.
	childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
	childTransDecSites[0] = new Lazy[num_syn_attrs];
}
  
	/**
	 * Holds a thunk until getChild_r replaces it with the forced NRegex.
	 */
	private Object child_r;
	// <silver:regex:Regex>
	public Pplus(final NOriginInfo __originInfo, final boolean __unique, final Object c_r) {
		// The child is stored as given and not evaluated, so construction stays lazy.
		super(__unique);
		this.child_r = c_r;
	}

	public Pplus(final NOriginInfo __originInfo, final Object c_r) {
		// Defaults __unique to false.
		this(__originInfo, false, c_r);
	}

	public Pplus(final boolean __unique, final Object c_r) {
		// Defaults the origin to null.
		this(null, __unique, c_r);
	}

	public Pplus(final Object c_r) {
		// Used by evalUndecorate, reify, constructDirect and Factory; it defaults both the origin
		// and the flag.
		this(null, c_r);
	}

	// <silver:regex:Regex>
	public final NRegex getChild_r() {
		// Forces the stored value; the cast throws at runtime if the value is not an NRegex.
		final NRegex undec = (NRegex) Util.demand(child_r);
  // Caching the node in the field avoids a second evaluation and changes what getChildLazy returns
  // afterwards.
  child_r = undec;
  return undec;
	}

	
	@Override
	public Object getChild(final int i) {
		// Index 0 yields the forced child, and any other index yields null.
		switch (i) {
		case 0:
			return this.getChild_r();
		default:
			return null;
		}
	}
	
	 @Override
	public Object getChildLazy(final int i) {
		// Returns the field without forcing it, so the result is a thunk or a node depending on
		// whether getChild_r has already run.
		switch (i) {
		case 0:
			return this.child_r;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		// Every index returns null, because no child has a decoration site.
		switch (i) {
		default:
			return null;
		}
	}
	@Override

	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		// Only the four pretty-print indices are set by initProductionAttributeDefinitions; any
		// other index holds null.
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Uses the child's undecorated lazy value, so r is not forced here.
		return new Pplus(context.childUndecoratedLazy(i_r));
	}
	@Override
	public boolean hasForward() { return true; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Builds a Pseq from two lazy parts. The first part is the decorated r, turned back into
		// undecorated form when demanded. The second part is a thunk that, when forced, builds a
		// Pstar over another undecorated view of the same child. As a result, r appears twice in
		// the forward tree.
		return new Pseq(false,
	                                                          Thunk.transformUndecorate(context.childDecoratedLazy(i_r)),
	                                                          new Thunk<Object>(
	                                                                new Thunk.Evaluable<Object>() {
	                                                                  public final Object eval() {
                                                                                      return new Pstar(false,
	                                                                                                       Thunk.transformUndecorate(context.childDecoratedLazy(i_r)));
                                                                            }
                                                                      }
	                                                           )
	                                    );
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		// Matches Prodleton.getName and Factory.toString.
		return "silver:regex:plus";
	}
@Override
public final TypeRep getType() {
	try {
		// Forces r and unifies its type with Regex; a failure is wrapped in a TraceException that
		// names child 'r' and this production.
		if( !TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r())) ) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'r' of production 'silver:regex:plus'", e);
	}
	return new BaseTypeRep("silver:regex:Regex");
}

/**
 * Reflection descriptor used to rebuild a Pplus from an AST or from a raw children array.
 */
public static final class Prodleton extends RTTIManager.Prodleton<Pplus> {
	@Override
	public String getName() { return "silver:regex:plus"; }

	@Override
	public RTTIManager.Nonterminalton<NRegex> getNonterminalton() { return NRegex.nonterminalton; }

	@Override
	public String getTypeUnparse() {
		// Signature text giving one Regex child named r and a Regex result.
		return "top::Regex ::= r::Regex ";
	}

	@Override
	public int getChildCount() { return 1; }

	@Override
	public int getAnnoCount() { return 0; }

	public String[] getOccursInh() { return occurs_inh; } 

	@Override
	public String[] getChildTypes() { return childTypes; }

	@Override
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	@Override
	public Pplus reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		// Checked only when assertions are enabled in the JVM.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
		// Unify may bind type variables in resultType; on failure, both types appear in the
		// message.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:plus AST.");
		}
		// Rejects any count other than 1; for example, zero ASTs give "expected 1 child(ren), but
		// got 0."
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:regex:plus expected 1 child(ren), but got " + childASTs.length + ".");
		}
		// No annotations are expected, so any supplied name makes Arrays.equals false.
		String[] expectedAnnotationNames = new String[] { 			};
		// namesToString renders an empty list as "no" on the expected side and as "none" on the
		// received side.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:regex:plus expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_r = null;
		try {
			// Reifies the only child AST against Regex. An error is rethrown with the production
			// name, the child name r, the count 1 and the index 0.
			c_r = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:regex:plus", "r", 1, 0, e);
		}
		return new Pplus(c_r);
	}

	@Override
	public Pplus constructDirect(final Object[] children, final Object[] anno_values) {
		// Reads children[0] as given, whether it is lazy or built; anno_values is not consulted.
		int counter = 0;
		final Object c_r = children[counter];
		counter++;
		counter = 0;
		return new Pplus(c_r);
	}

};

@Override
public RTTIManager.Prodleton<Pplus> getProdleton() {
	return prodleton;
}

	/**
	 * A single descriptor shared by every instance, returned from getProdleton.
	 */
	public final static RTTIManager.Prodleton<Pplus> prodleton = new Prodleton();

	public final static class Factory extends NodeFactory<NRegex> {
		public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] and does not check the array's length.
			return new Pplus(children[0]);
		}
		public final AppTypeRep getType() {
			// Represents the type of a one-argument function from Regex to Regex, built by
			// applying FunctionTypeRep(1) to the argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
		}
		public final String toString() {
			return "silver:regex:plus";
		}
	};

	public final static NodeFactory<NRegex> factory = new Factory();

	/**
	 * Sets four synthesized slots. pp delegates to altPP, altPP to seqPP and seqPP to basePP, so
	 * all four return the Document that basePP builds.
	 */
	static void initProductionAttributeDefinitions() {
			synthesizedAttributes[Init.silver_langutil_pp__ON__silver_regex_Regex] = new Lazy() {
				@Override
	public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
 return context.synthesized(Init.silver_regex_altPP__ON__silver_regex_Regex);
			}
		};

			synthesizedAttributes[Init.silver_regex_altPP__ON__silver_regex_Regex] = new Lazy() {
				@Override
	public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
 return context.synthesized(Init.silver_regex_seqPP__ON__silver_regex_Regex);
			}
		};

			synthesizedAttributes[Init.silver_regex_seqPP__ON__silver_regex_Regex] = new Lazy() {
				@Override
	public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
 return context.synthesized(Init.silver_regex_basePP__ON__silver_regex_Regex);
			}
		};

			synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
				@Override
	public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
 // Joins two lazy parts: the child's basePP passed through the Show Document instance's pp member,
 // then the text "+". For example, if the child's basePP renders as a, this renders as a+.
 return new Pcat(false,
	                                                          new Thunk<Object>(
	                                                                new Thunk.Evaluable<Object>() {
	                                                                  public final Object eval() {
                                                                                      // A new origin context rooted at this node is passed
                                                                                      // to pp, and the child's basePP is supplied lazily
                                                                                      // so it is computed only if this part is forced.
                                                                                      return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
                                                                                             new OriginContext(context.getNode(), null),
                                                                                             new Object[] { context.childDecoratedSynthesizedLazy(i_r, Init.silver_regex_basePP__ON__silver_regex_Regex) },
                                                                                             null);
                                                                            }
                                                                      }
	                                                           ),
	                                                          new Thunk<Object>(
	                                                                new Thunk.Evaluable<Object>() {
	                                                                  public final Object eval() {
                                                                                      return new Ptext(false,
                                                                                             new StringCatter("+"));
                                                                            }
                                                                      }
	                                                           )
);
			}
		};

	}

}
