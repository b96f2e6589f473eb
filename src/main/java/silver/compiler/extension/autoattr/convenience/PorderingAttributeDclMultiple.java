/*
 * Defines one syntax-tree node for an ordering-attribute declaration that names two attributes
 * (keySyn, syn), an inherited attribute (inh) and a list of nonterminals (qs). It holds its 11
 * children as possibly unevaluated objects until a getter or the decoration context demands them.
 * The tables of attribute definitions are static, so every instance shares them, and the unparse
 * entry stays null until initProductionAttributeDefinitions fills it. Semantics come from
 * evalForward: the node rebuilds itself as appended, simpler declarations built lazily from its
 * undecorated children. Prodleton and Factory let the runtime rebuild the node from an AST or from
 * positional arrays, and getType checks that each child has its declared type.
 */
package silver.compiler.extension.autoattr.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.PorderingAttributeDcl;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Extends NAGDcl so the node can stand wherever an AGDcl is expected, and getType always reports
 * AGDcl as its result type.
 */
public final class PorderingAttributeDclMultiple extends NAGDcl
{





	/**
	 * Child slot indices used by getChild, getChildLazy, evalUndecorate, evalForward and unparse.
	 * They must match the constructor's argument order: index 0 holds c_ordering and index 10
	 * holds c_semi.
	 */
	public static final int i__G_10 = 0;
	public static final int i__G_9 = 1;
	public static final int i_keySyn = 2;
	public static final int i__G_7 = 3;
	public static final int i_syn = 4;
	public static final int i__G_5 = 5;
	public static final int i_inh = 6;
	public static final int i__G_3 = 7;
	public static final int i__G_2 = 8;
	public static final int i_qs = 9;
	public static final int i__G_0 = 10;
	/**
	 * One entry per child index. Token children have null, and the four nonterminal children (2,
	 * 4, 6, 9) have their nonterminal name. Only those same four indices get inherited-attribute
	 * arrays in the static block below.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:QName",null,null,"silver:compiler:extension:convenience:QNames",null};

	/**
	 * Sizes every per-local array below. The count is read from the shared Init class, so these
	 * arrays have a length only after that class is loaded.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_orderingAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by inherited-attribute id. Nothing in this class fills
	 * it, so getForwardInheritedAttributes returns null for every index unless another part of the
	 * program sets an entry.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Indexed by synthesized-attribute id of AGDcl. In this class only the unparse slot is
	 * assigned, by initProductionAttributeDefinitions. getSynthesized returns null for other
	 * slots.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Outer length 11, one slot per child. Inner arrays exist only for the nonterminal children,
	 * so token indices stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[11][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[11][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[11][];

	/**
	 * Per-local tables indexed by local-attribute key. None is filled in this class, so each
	 * getter over them returns null or false for a valid key.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child, all -1, giving the 11 children the same length as the other per-child
	 * tables.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Gives each nonterminal child arrays sized by the attribute counts of its own
		// nonterminal: Name for keySyn and syn, QName for inh, QNames for qs. Token children are
		// skipped, so getChildInheritedAttributes(0) returns null.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[4] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[6] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childTransInheritedAttributes[6] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
		childTransDecSites[6] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
		childInheritedAttributes[9] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
		childTransInheritedAttributes[9] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_syn_attrs][];
		childTransDecSites[9] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_syn_attrs];
	}

	
	/**
	 * The factory lets callers build this node from positional arrays. The main constructor stores
	 * each child exactly as given, a thunk or a value, and passes the location annotation and
	 * uniqueness flag to NAGDcl.
	 */
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();public PorderingAttributeDclMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ordering, final Object c_attribute, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_with, final Object c_inh, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);

		this.child_ordering = c_ordering;
		this.child_attribute = c_attribute;
		this.child_keySyn = c_keySyn;
		this.child_comma = c_comma;
		this.child_syn = c_syn;
		this.child_with = c_with;
		this.child_inh = c_inh;
		this.child_occurs = c_occurs;
		this.child_on = c_on;
		this.child_qs = c_qs;
		// Same as the main constructor, with isUniqueInvocation set to false.
		this.child_semi = c_semi;}public PorderingAttributeDclMultiple(final NOriginInfo origin, final Object c_ordering, final Object c_attribute, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_with, final Object c_inh, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object anno_silver_core_location) {
	this(origin, false, c_ordering, c_attribute, c_keySyn, c_comma, c_syn, c_with, c_inh, c_occurs, c_on, c_qs, c_semi, anno_silver_core_location);
}public PorderingAttributeDclMultiple(final boolean isUniqueInvocation, final Object c_ordering, final Object c_attribute, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_with, final Object c_inh, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object anno_silver_core_location) {
	// Supplies a null origin and keeps the caller's uniqueness flag.
	this(null, isUniqueInvocation, c_ordering, c_attribute, c_keySyn, c_comma, c_syn, c_with, c_inh, c_occurs, c_on, c_qs, c_semi, anno_silver_core_location);
}public PorderingAttributeDclMultiple(final Object c_ordering, final Object c_attribute, final Object c_keySyn, final Object c_comma, final Object c_syn, final Object c_with, final Object c_inh, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object anno_silver_core_location) {
	// Shortest form, used by reify, constructDirect, evalUndecorate and Factory: null origin and a
	// false uniqueness flag.
	this(null, c_ordering, c_attribute, c_keySyn, c_comma, c_syn, c_with, c_inh, c_occurs, c_on, c_qs, c_semi, anno_silver_core_location);
}	private Object child_ordering;public final silver.compiler.extension.autoattr.TOrdering_kwd getChild__G_10() {
		final silver.compiler.extension.autoattr.TOrdering_kwd tmp = (silver.compiler.extension.autoattr.TOrdering_kwd) common.Util.demand(child_ordering);
		child_ordering = tmp;
		return tmp;
	}
	private Object child_attribute;
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_9() {
		final silver.compiler.definition.core.TAttribute_kwd tmp = (silver.compiler.definition.core.TAttribute_kwd) common.Util.demand(child_attribute);
		child_attribute = tmp;
		return tmp;
	}
	private Object child_keySyn;
	/**
	 * Same demand-and-store pattern as the other getters. keySyn is one of the children that gets
	 * inherited-attribute arrays, so decoration treats it as a nonterminal.
	 */
	public final silver.compiler.definition.core.NName getChild_keySyn() {
		final silver.compiler.definition.core.NName tmp = (silver.compiler.definition.core.NName) common.Util.demand(child_keySyn);
		child_keySyn = tmp;
		return tmp;
	}
	private Object child_comma;
	public final silver.compiler.definition.core.TComma_t getChild__G_7() {
		final silver.compiler.definition.core.TComma_t tmp = (silver.compiler.definition.core.TComma_t) common.Util.demand(child_comma);
		child_comma = tmp;
		return tmp;
	}
	private Object child_syn;
	public final silver.compiler.definition.core.NName getChild_syn() {
		final silver.compiler.definition.core.NName tmp = (silver.compiler.definition.core.NName) common.Util.demand(child_syn);
		child_syn = tmp;
		return tmp;
	}
	private Object child_with;
	public final silver.compiler.definition.core.TWith_kwd getChild__G_5() {
		final silver.compiler.definition.core.TWith_kwd tmp = (silver.compiler.definition.core.TWith_kwd) common.Util.demand(child_with);
		child_with = tmp;
		return tmp;
	}
	private Object child_inh;
	public final silver.compiler.definition.core.NQName getChild_inh() {
		final silver.compiler.definition.core.NQName tmp = (silver.compiler.definition.core.NQName) common.Util.demand(child_inh);
		child_inh = tmp;
		return tmp;
	}
	private Object child_occurs;
	public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
		final silver.compiler.definition.core.TOccurs_kwd tmp = (silver.compiler.definition.core.TOccurs_kwd) common.Util.demand(child_occurs);
		child_occurs = tmp;
		return tmp;
	}
	private Object child_on;
	public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
		final silver.compiler.definition.core.TOn_kwd tmp = (silver.compiler.definition.core.TOn_kwd) common.Util.demand(child_on);
		child_on = tmp;
		return tmp;
	}
	private Object child_qs;
	public final silver.compiler.extension.convenience.NQNames getChild_qs() {
		final silver.compiler.extension.convenience.NQNames tmp = (silver.compiler.extension.convenience.NQNames) common.Util.demand(child_qs);
		child_qs = tmp;
		return tmp;
	}
	private Object child_semi;
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		final silver.compiler.definition.core.TSemi_t tmp = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child_semi);
		child_semi = tmp;
		return tmp;
	}
	  @Override
	  public Object getChild(final int index) {
	    // Forces the requested child through its typed getter, so the stored field is replaced by
	    // its value. Any index outside 0 to 10 returns null rather than throwing.
	    switch (index) {
	      case 0: return getChild__G_10();
	      case 1: return getChild__G_9();
	      case 2: return getChild_keySyn();
	      case 3: return getChild__G_7();
	      case 4: return getChild_syn();
	      case 5: return getChild__G_5();
	      case 6: return getChild_inh();
	      case 7: return getChild__G_3();
	      case 8: return getChild__G_2();
	      case 9: return getChild_qs();
	      case 10: return getChild__G_0();
	      default: return null;
	    }
	  }
	  @Override
	  public Object getChildLazy(final int index) {
	    // Returns the stored object without forcing it. It may still be a thunk, or already a
	    // value if the matching getter has run. Out-of-range indices return null.
	    switch (index) {
	      case 0: return child_ordering;
	      case 1: return child_attribute;
	      case 2: return child_keySyn;
	      case 3: return child_comma;
	      case 4: return child_syn;
	      case 5: return child_with;
	      case 6: return child_inh;
	      case 7: return child_occurs;
	      case 8: return child_on;
	      case 9: return child_qs;
	      case 10: return child_semi;
	      default: return null;
	    }
	  }
	  @Override
	  public common.Lazy getChildDecSite(final int index) {
	    // No child has a decoration site, so every index, valid or not, returns null.
	    switch (index) {
	      default: return null;
	    }
	  }
	  @Override
	  public final int getNumberOfChildren() {
	  	// Must equal the length of childTypes and of the per-child tables, and the counts checked
	  	// in reify and returned by the Prodleton.
	  	return 11;
	  }
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared table directly. An unset slot gives null, and an index at or beyond
		// num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key)  {
		// Every lookup below is a plain array read keyed by local or child index, with no bounds
		// check of its own.
		return localInheritedAttributes[key];
	}@Override
	public common.Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key)  {
		return localTransInheritedAttributes[key];
	}@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int child) {
		return childTransInheritedAttributes[child];
	}@Override
	public common.Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated copy. Each of the four nonterminal children is taken back from
		// the context in undecorated form, and each token child is reused as stored. The
		// 12-argument constructor resets origin to null and uniqueness to false.
		return new PorderingAttributeDclMultiple(this.child_ordering, this.child_attribute, context.childUndecoratedLazy(i_keySyn), this.child_comma, context.childUndecoratedLazy(i_syn), this.child_with, context.childUndecoratedLazy(i_inh), this.child_occurs, this.child_on, context.childUndecoratedLazy(i_qs), this.child_semi, this.anno_silver_core_location);
	}
	/**
	 * Returning true makes the runtime use evalForward for this node.
	 */
	@Override public boolean hasForward() { return true; }
	// Forwards to the single ordering attribute declaration, followed by occurs declarations
	// of both keySyn and syn on every nonterminal listed in qs.
	@Override
	public Node evalForward(final DecoratedNode context) {
	// The outer append puts the ordering declaration first and the occurs declarations second.
	// Each part is a thunk, so nothing is built until the append node demands it.
	return new PappendAGDcl(false, 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// The ordering declaration gets the ordering, attribute, comma, with and semicolon
				// tokens as they are, plus keySyn, syn and inh in undecorated form. The occurs, on
				// and qs children are not passed to it.
				return new PorderingAttributeDcl(false, 	(context.childAsIsLazy(PorderingAttributeDclMultiple.i__G_10)), 	(context.childAsIsLazy(PorderingAttributeDclMultiple.i__G_9)), 	(Thunk.transformUndecorate(context.childDecoratedLazy(PorderingAttributeDclMultiple.i_keySyn))), 	(context.childAsIsLazy(PorderingAttributeDclMultiple.i__G_7)), 	(Thunk.transformUndecorate(context.childDecoratedLazy(PorderingAttributeDclMultiple.i_syn))), 	(context.childAsIsLazy(PorderingAttributeDclMultiple.i__G_5)), 	(Thunk.transformUndecorate(context.childDecoratedLazy(PorderingAttributeDclMultiple.i_inh))), 	(context.childAsIsLazy(PorderingAttributeDclMultiple.i__G_0)), 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// Location of the term this context decorated, used as the annotation of the
				// forwarded ordering declaration.
				return ((silver.core.Alocation) PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
			}
		})));
			}
		})), 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// Inner append pairing the occurs declarations for keySyn with those for syn. Both
				// halves read the same qnames list from qs.
				return new PappendAGDcl(false, 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// Builds the occurs declarations at the ordering keyword's location. It takes a
				// qualified-name-with-type-list for the attribute and the qnames synthesized
				// attribute of qs, which is demanded only when the helper uses it.
				return PmakeOccursDclsHelp.invoke(new common.OriginContext(context.getNode(), null), ((silver.compiler.extension.autoattr.TOrdering_kwd) context.childAsIs(PorderingAttributeDclMultiple.i__G_10)).location, 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				return new PqNameWithTL(false, 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// Qualified name made from the undecorated keySyn name child. Its location thunk
				// reads the decorated syn child.
				return new PqNameId(false, 	(Thunk.transformUndecorate(context.childDecoratedLazy(PorderingAttributeDclMultiple.i_keySyn))), 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				return ((silver.core.Alocation) PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(PorderingAttributeDclMultiple.i_syn))).getAnno_silver_core_location();
			}
		})));
			}
		})), 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// Second argument of the qualified-name-with-type-list, located at this whole
				// declaration.
				return new PbotlNone(false, 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				return ((silver.core.Alocation) PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
			}
		})));
			}
		})));
			}
		})), 	(context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames)));
			}
		})), 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// Same construction as the keySyn half, with the undecorated syn child as the
				// attribute name.
				return PmakeOccursDclsHelp.invoke(new common.OriginContext(context.getNode(), null), ((silver.compiler.extension.autoattr.TOrdering_kwd) context.childAsIs(PorderingAttributeDclMultiple.i__G_10)).location, 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				return new PqNameWithTL(false, 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// Qualified name made from the undecorated syn child, with the syn child's
				// location.
				return new PqNameId(false, 	(Thunk.transformUndecorate(context.childDecoratedLazy(PorderingAttributeDclMultiple.i_syn))), 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				return ((silver.core.Alocation) PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(PorderingAttributeDclMultiple.i_syn))).getAnno_silver_core_location();
			}
		})));
			}
		})), 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// As in the keySyn half, a PbotlNone located at this declaration.
				return new PbotlNone(false, 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				return ((silver.core.Alocation) PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
			}
		})));
			}
		})));
			}
		})), 	(context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames)));
			}
		})), 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// Location annotation for the inner append, taken from the decorated term of this
				// node.
				return ((silver.core.Alocation) PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
			}
		})));
			}
		})), 	(new common.Thunk(new common.Thunk.Evaluable<Object>() {
		@Override
			public final Object eval() {
				// Location annotation for the outer append that becomes this node's forward.
				return ((silver.core.Alocation) PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
			}
		})));
}
	@Override public common.Lazy getForwardInheritedAttributes(int index) {
		// Plain read of the shared table, which this class never fills.
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		// Local tables are indexed by key. With num_local_attrs at zero, any key throws
		// ArrayIndexOutOfBoundsException.
		return localAttributes[key];
	}@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		// Count taken from Init when the class loads. It sizes occurs_local and every other
		// per-local table.
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
	  // The same full production name is returned by Prodleton.getName and Factory.toString, and
	  // it appears in every error message below.
	  return "silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple";
	}
	@Override public final TypeRep getType() {
		
		// Forces each of the 11 children in index order and unifies its runtime type with the
		// declared one. A failed unification raises SilverInternalError inside the try. Any
		// SilverException is wrapped in a TraceException naming the child, so the first bad child
		// stops the check.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), Reflection.getType(getChild__G_10()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_10" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_9()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_9" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_keySyn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "keySyn" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_7()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_7" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_syn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "syn" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_5" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_inh()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "inh" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_3" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_2" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(getChild_qs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "qs" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_0" + "' of production 'silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple'", e);
		}
		// Reached only when all 11 children unified. The node's type is always the plain AGDcl
		// base type.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}public static final RTTIManager.Prodleton<silver.compiler.extension.autoattr.convenience.PorderingAttributeDclMultiple> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.autoattr.convenience.PorderingAttributeDclMultiple> {
		@Override
		public PorderingAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST [] childASTs, final String[] annotationNames, final NAST [] annotationASTs) {
			// ia_location is the position of the location annotation in annotationASTs. It is 0
			// because exactly one annotation is expected.
			assert(annotationNames.length == annotationASTs.length);
			int ia_location = 0;
			
			
			// The caller's expected result type must unify with AGDcl. Otherwise reify stops
			// before looking at any child.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl"); if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple AST."); }
			// Any count other than 11 is rejected before a child is reified.
			if(childASTs.length != 11) throw new SilverError("Production silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple expected 11 child(ren), but got " + childASTs.length + ".");

			final String [] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals is order- and length-sensitive, so the names must be exactly the
			// single name silver:core:location. No annotations or an extra one both fail, and the
			// message lists what was received.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Each child is reified against its declared type. A failure is wrapped with the
			// child's name, the total of 11 and the child's index, e.g. index 0 for the ordering
			// keyword.
			Object c_ordering = null; try { c_ordering = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), childASTs[0]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_10", 11, 0, _reifyexn);}
			Object c_attribute = null; try { c_attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_9", 11, 1, _reifyexn);}
			Object c_keySyn = null; try { c_keySyn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "keySyn", 11, 2, _reifyexn);}
			Object c_comma = null; try { c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_7", 11, 3, _reifyexn);}
			Object c_syn = null; try { c_syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "syn", 11, 4, _reifyexn);}
			Object c_with = null; try { c_with = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_5", 11, 5, _reifyexn);}
			Object c_inh = null; try { c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "inh", 11, 6, _reifyexn);}
			Object c_occurs = null; try { c_occurs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[7]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_3", 11, 7, _reifyexn);}
			Object c_on = null; try { c_on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[8]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_2", 11, 8, _reifyexn);}
			// qs is reified as QNames. Its failure reports the name qs and index 9.
			Object c_qs = null; try { c_qs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[9]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "qs", 11, 9, _reifyexn);}
			Object c_semi = null; try { c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[10]); } catch(SilverException _reifyexn) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "_G_0", 11, 10, _reifyexn);}
			// The location annotation is reified as a Location. A failure names the annotation
			// rather than a child index.
			Object location = null; try { location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]); } catch(SilverException _reifyexn) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple", "silver:core:location", _reifyexn);}
			// Built through the 12-argument constructor, so a reified node has a null origin and
			// is not a unique invocation.
			return new PorderingAttributeDclMultiple(c_ordering, c_attribute, c_keySyn, c_comma, c_syn, c_with, c_inh, c_occurs, c_on, c_qs, c_semi, location);
		}

		@Override
		public PorderingAttributeDclMultiple constructDirect(Object[] children, Object[] annotations) {
			// Reads the children in order from index 0 to 10 with no length check. An array
			// shorter than 11 throws ArrayIndexOutOfBoundsException, and extra entries are
			// ignored.
			int my_item = 0;
			final Object c_ordering = children[my_item];
			my_item++;
			final Object c_attribute = children[my_item];
			my_item++;
			final Object c_keySyn = children[my_item];
			my_item++;
			final Object c_comma = children[my_item];
			my_item++;
			final Object c_syn = children[my_item];
			my_item++;
			final Object c_with = children[my_item];
			my_item++;
			final Object c_inh = children[my_item];
			my_item++;
			final Object c_occurs = children[my_item];
			my_item++;
			final Object c_on = children[my_item];
			my_item++;
			final Object c_qs = children[my_item];
			my_item++;
			final Object c_semi = children[my_item];
			my_item++;

			// The counter restarts at zero because annotations are a separate array. Only index 0,
			// the location, is read.
			my_item = 0;
			final Object location = annotations[my_item];
			my_item++;
			return new PorderingAttributeDclMultiple(c_ordering, c_attribute, c_keySyn, c_comma, c_syn, c_with, c_inh, c_occurs, c_on, c_qs, c_semi, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return silver.compiler.definition.core.NAGDcl.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Signature text of the production as shown to users. The child order matches the
			// index constants and the constructor.
			return "top::AGDcl ::= 'ordering' 'attribute' keySyn::Name ',' syn::Name 'with' inh::QName 'occurs' 'on' qs::QNames ';' ";
		}

		@Override
		public int getChildCount() {
			// Agrees with getNumberOfChildren and the count checked in reify.
			return 11;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, the location, which matches expectedAnnotationNames and the single
			// anns entry read by Factory.
			return 1;
		}

		public String[] getOccursInh() {
			// Returns occurs_inh, which is not declared in this class, so it resolves to a field
			// inherited from NAGDcl.
			return PorderingAttributeDclMultiple.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			// Exposes the same shared per-child table that decoration reads, including its null
			// entries for token children.
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PorderingAttributeDclMultiple> getProdleton() {
		return prodleton;
	}
	/**
	 * Fills the unparse slot of the shared synthesized table. Until this runs, getSynthesized for
	 * unparse returns null.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the unparse text by right-nested string appends, each tail a thunk. With keySyn
		// name k, syn name s, inh unparse i and qs unparse Q, the result is "ordering attribute k,
		// s with i occurs on Q;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), (new Object[]{(new StringCatter("ordering attribute ")),
					(new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
							public final Object eval() {
								// The first child text is keySyn's name attribute, not its
								// unparse, so it is the bare name string.
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), (new Object[]{(context.childDecoratedSynthesizedLazy(i_keySyn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)),
					(new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
							public final Object eval() {
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), (new Object[]{(new StringCatter(", ")),
					(new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
							public final Object eval() {
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), (new Object[]{(context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)),
					(new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
							public final Object eval() {
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), (new Object[]{(new StringCatter(" with ")),
					(new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
							public final Object eval() {
								// inh uses the QName unparse attribute, which can include
								// qualifiers, unlike the name attribute used for keySyn and syn.
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), (new Object[]{(context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)),
					(new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
							public final Object eval() {
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), (new Object[]{(new StringCatter(" occurs on ")),
					(new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
							public final Object eval() {
								// Innermost append, the qs unparse followed by the closing
								// semicolon. Every outer append waits on this thunk.
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), (new Object[]{(context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames)),
					(new StringCatter(";"))}), null);
							}
						}))}), null);
							}
						}))}), null);
							}
						}))}), null);
							}
						}))}), null);
							}
						}))}), null);
							}
						}))}), null);
							}
						}))}), null);
				}
			};
	}
	/**
	 * Builds nodes from positional arrays: children[0] to children[10] in constructor order, and
	 * anns[0] as the location.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anns) {
			// Goes through the 12-argument constructor, so the originCtx argument does not reach
			// the node.
			return new PorderingAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], anns[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type of the production. The 11 child types are applied to an 11-argument
			// function type whose one named annotation is location, then the Location type, with
			// AGDcl last as the result. The nesting depth must stay in step with the child count.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}


		@Override
		public final String toString() { return "silver:compiler:extension:autoattr:convenience:orderingAttributeDclMultiple"; }
	}
}
